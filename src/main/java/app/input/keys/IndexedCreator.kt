/*
 * Rebuilds objects from Android Parcel data for twenty-nine indexed classes plus a fallback, all
 * through one Parcelable.Creator whose type index picks the format. Indices 0 to 12 read plain
 * Parcel values by position, so each branch must read the same values, in the same order, that its
 * writer produced. Index 13 and up use the SafeParcel layout: validateObjectHeader gives the
 * object's end offset, a loop dispatches each field by id until that offset, ids with no branch
 * are skipped, and ensureAtEnd confirms the cursor stopped on the end. newArray follows the same
 * index table, and writeRequest in the companion emits the field ids that branch 25 reads back.
 */
package app.input.keys

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import app.channel.ui.FlowOutRightAnimation
import app.channel.ui.SlideTransition
import app.channel.ui.SlideTransition2
import app.channel.ui.TransitionSpec
import app.diagnostics.AppUtils
import app.ipc.IntentParcelable
import app.ipc.MessengerParcelable
import client.connect.AccountRequest
import client.connect.AccountResolution
import client.connect.GetServiceRequest
import client.connect.ResultList
import client.connect.ServerFlags
import client.connect.ServiceConfig
import client.connect.ServiceInfo
import client.connect.ValidationConfig
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import connection.Callback
import connection.DefaultInfo
import connection.ExtraInfo
import connection.Feature
import keyvalue.KeyValueMap
import layout.FlexLayoutParams
import layout.MarginLayoutParams
import layout.SpacingParams
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as ParcelReader
import wrappers.ParcelWrapper

/**
 * type is fixed when the creator is built and is checked on every call. Any value outside 0 to 28,
 * negatives included, falls through to DefaultInfo in both createFromParcel and newArray instead
 * of failing.
 */
class IndexedCreator(@JvmField val type: Int) : Parcelable.Creator<Any?> {
    /**
     * Reads from the parcel's current data position and leaves the cursor just past this object. A
     * caller that reads several objects in a row therefore relies on each branch consuming exactly
     * its own bytes, no more and no less.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (type) {
            0 -> {
                BlogRepository().apply {
                    // Three ints in fixed order. enabled is true only for the value 1, so a stored
                    // 2 or -1 reads back as false.
                    id = parcel.readInt()
                    count = parcel.readInt()
                    enabled = parcel.readInt() == 1
                }
            }
            1 -> {
                AbstractCommentItemBinding().apply {
                    id = parcel.readInt()
                    count = parcel.readInt()
                    enabled = parcel.readInt() == 1
                    // size is its own int, separate from the length prefix that
                    // Parcel.readIntArray reads and checks against the array it fills. If the two
                    // differ, readIntArray throws. With size 0 or negative, nothing more is read
                    // and values keeps whatever the class gives it.
                    var size = parcel.readInt()
                    if (size > 0) { values = IntArray(size); parcel.readIntArray(values) }
                }
            }
            2 -> {
                ArrayPairConfig().apply {
                    id = parcel.readInt()
                    count = parcel.readInt()
                    // Each of the two arrays has its own size prefix. The size is copied into
                    // firstSize or secondSize even when it is zero or negative, but the array is
                    // only allocated for positive sizes. For example, sizes 3 and 0 give
                    // firstValues three ints and leave secondValues untouched.
                    var size = parcel.readInt()
                    firstSize = size
                    if (size > 0) { firstValues = IntArray(size); parcel.readIntArray(firstValues) }
                    size = parcel.readInt()
                    secondSize = size
                    if (size > 0) { secondValues = IntArray(size); parcel.readIntArray(secondValues) }
                    // Three flags follow the arrays, each true only for the value 1, and must be
                    // read in this order.
                    isEnabled = parcel.readInt() == 1
                    isVisible = parcel.readInt() == 1
                    isLocked = parcel.readInt() == 1
                    // readArrayList uses this class loader to resolve element classes. It returns
                    // null when the stored length is negative, so labels can come back null.
                    labels = parcel.readArrayList(AbstractCommentItemBinding::class.java.classLoader)
                }
            }
            // Both branches delegate: the constructor reads its own data from the parcel, so the
            // cursor ends wherever that constructor leaves it.
            3 -> ParcelWrapper(parcel)
            4 -> ParcelImpl(parcel)
            5 -> {
                // The key comes first, then a pair count, then that many key and value strings.
                // The !! makes a null string throw instead of entering the map.
                val key = parcel.readString()!!
                val size = parcel.readInt()
                // A negative count makes the LinkedHashMap constructor throw. A zero count reads
                // no pairs and yields an empty map.
                val map = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    val k = parcel.readString()!!
                    val v = parcel.readString()!!
                    // A LinkedHashMap keeps pairs in read order. A repeated key keeps its last
                    // value, so count 3 with keys a, b, a yields a map of two entries while all
                    // six strings are still consumed.
                    map[k] = v
                }
                KeyValueMap(map, key)
            }
            // Singleton parcelables: consume the marker int and return the shared instance
            6 -> {
                parcel.readInt()
                // The same instance is returned on every call. Unparceling any number of times
                // yields one shared value, which callers can compare by identity.
                SlideTransition
            }
            7 -> {
                parcel.readInt()
                TransitionSpec
            }
            8 -> {
                parcel.readInt()
                FlowOutRightAnimation
            }
            9 -> {
                parcel.readInt()
                SlideTransition2
            }
            10 -> {
                // Reads in this order: order, the three flex floats, alignSelf, the four min and
                // max sizes, wrapBefore, the margins in the order bottom, left, right, top, then
                // height and width. A writer must emit exactly this sequence.
                MarginLayoutParams(0, 0).apply {
                    order = 1
                    flexGrow = 0.0f
                    flexShrink = 1.0f
                    alignSelf = -1
                    flexBasisPercent = -1.0f
                    minWidth = -1
                    minHeight = -1
                    maxWidth = 16777215
                    maxHeight = 16777215
                    order = parcel.readInt()
                    flexGrow = parcel.readFloat()
                    flexShrink = parcel.readFloat()
                    alignSelf = parcel.readInt()
                    flexBasisPercent = parcel.readFloat()
                    minWidth = parcel.readInt()
                    minHeight = parcel.readInt()
                    maxWidth = parcel.readInt()
                    maxHeight = parcel.readInt()
                    // wrapBefore is stored as one byte, and any nonzero byte counts as true.
                    wrapBefore = parcel.readByte().toInt() != 0
                    bottomMargin = parcel.readInt()
                    leftMargin = parcel.readInt()
                    rightMargin = parcel.readInt()
                    topMargin = parcel.readInt()
                    height = parcel.readInt()
                    width = parcel.readInt()
                }
            }
            11 -> {
                // Same layout as branch 10 except that no order value is read first. Data written
                // for index 10 and read here would shift every later field by one int.
                FlexLayoutParams(-2, -2).apply {
                    flexGrow = 0.0f
                    flexShrink = 1.0f
                    alignSelf = -1
                    flexBasisPercent = -1.0f
                    maxWidth = 16777215
                    maxHeight = 16777215
                    flexGrow = parcel.readFloat()
                    flexShrink = parcel.readFloat()
                    alignSelf = parcel.readInt()
                    flexBasisPercent = parcel.readFloat()
                    minWidth = parcel.readInt()
                    minHeight = parcel.readInt()
                    maxWidth = parcel.readInt()
                    maxHeight = parcel.readInt()
                    wrapBefore = parcel.readByte().toInt() != 0
                    bottomMargin = parcel.readInt()
                    leftMargin = parcel.readInt()
                    rightMargin = parcel.readInt()
                    topMargin = parcel.readInt()
                    height = parcel.readInt()
                    width = parcel.readInt()
                }
            }
            12 -> {
                SpacingParams().apply {
                    // Two ints, horizontal then vertical, with nothing else in the stream.
                    horizontal = parcel.readInt()
                    vertical = parcel.readInt()
                }
            }
            13 -> {
                // validateObjectHeader reads the object header and returns the absolute position
                // where this object's data ends. It throws if the header is not a valid object
                // header, and the loop below reads fields only while the cursor is before that
                // end.
                val end = ParcelReader.validateObjectHeader(parcel)
                var version = 0
                var id: String? = null
                var idToken: String? = null
                var email: String? = null
                var displayName: String? = null
                var photoUri: Uri? = null
                var serverAuthCode: String? = null
                // Fields missing from the parcel keep these defaults: 0, null or 0L.
                var expirationTime = 0L
                var obfuscatedId: String? = null
                var scopes: ArrayList<Scope>? = null
                var givenName: String? = null
                var familyName: String? = null
                while (parcel.dataPosition() < end) {
                    // Each field header carries the field id in its low 16 bits. toChar keeps only
                    // those bits, so the when matches on the id, while the full header is passed
                    // on so the reader can find the field's size.
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(parcel, header)
                        '\u0002' -> id = ParcelReader.createString(parcel, header)
                        '\u0003' -> idToken = ParcelReader.createString(parcel, header)
                        '\u0004' -> email = ParcelReader.createString(parcel, header)
                        '\u0005' -> displayName = ParcelReader.createString(parcel, header)
                        '\u0006' -> photoUri = ParcelReader.createParcelable(parcel, header, Uri.CREATOR) as Uri?
                        '\u0007' -> serverAuthCode = ParcelReader.createString(parcel, header)
                        '\b' -> expirationTime = ParcelReader.readLong(parcel, header)
                        '\t' -> obfuscatedId = ParcelReader.createString(parcel, header)
                        '\n' -> {
                            // readSize returns the field's byte length and leaves the cursor at
                            // its start. A size of zero means null was written, and in that case
                            // nothing more is read.
                            val size = ParcelReader.readSize(parcel, header)
                            val position = parcel.dataPosition()
                            if (size == 0) {
                                scopes = null
                            } else {
                                scopes = parcel.createTypedArrayList(Scope.CREATOR)
                                // The cursor is moved to start plus size whatever
                                // createTypedArrayList consumed. A field starting at 200 with size
                                // 48 resumes at 248, keeping the next header aligned.
                                parcel.setDataPosition(position + size)
                            }
                        }
                        '\u000b' -> givenName = ParcelReader.createString(parcel, header)
                        '\u000c' -> familyName = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // The cursor must finish exactly at the end recorded by validateObjectHeader. Unknown
                // ids are skipped above so that a writer with extra fields still parses, but the
                // total length must still match.
                ParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow the field id order 1 to 12. A parcel holding only field 2
                // builds an account with just an id and every other value left at its default.
                GoogleSignInAccount(version, id, idToken, email, displayName, photoUri, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName)
            }
            14 -> {
                var intent: Intent? = null
                // intent stays null when field 1 is absent. Any other field id is skipped by its
                // own length.
                val end = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR) as Intent?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The intent is wrapped only after ensureAtEnd has passed, so a malformed stream
                // throws before any object is built.
                IntentParcelable(intent)
            }
            // A single strong binder read directly, with no SafeParcel header around it.
            15 -> MessengerParcelable(parcel.readStrongBinder())
            16 -> {
                var androidVersion = 0
                var urlMessage: String? = null
                val end = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> androidVersion = ParcelReader.readInt(parcel, header)
                        '\u0002' -> urlMessage = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Fields 1 and 2 feed the constructor. When they are absent, the values default to
                // 0 and null.
                Scope(androidVersion, urlMessage)
            }
            17 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var versionCode = 0
                var statusCode = 0
                var statusMessage: String? = null
                var pendingIntent: PendingIntent? = null
                // versionCode is read under a separate high field id. Because dispatch is by id
                // rather than position, it may appear anywhere in the stream, yet it is passed
                // first to Status.
                var customResult: Callback? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> statusCode = ParcelReader.readInt(parcel, header)
                        '\u0002' -> statusMessage = ParcelReader.createString(parcel, header)
                        '\u0003' -> pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        '\u0004' -> customResult = ParcelReader.createParcelable(parcel, header, Callback.CREATOR) as Callback?
                        '\u03e8' -> versionCode = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Absent fields give status code 0 with a null message, intent and result.
                Status(versionCode, statusCode, statusMessage, pendingIntent, customResult)
            }
            18 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var version = 0
                var items: ArrayList<ServiceInfo>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(parcel, header)
                        '\u0002' -> {
                            // Same zero-means-null list handling as field 10 of branch 13. Each
                            // nested entry is parsed by ServiceInfo.CREATOR, and then the cursor
                            // jumps to the field end.
                            val size = ParcelReader.readSize(parcel, header)
                            val position = parcel.dataPosition()
                            if (size == 0) {
                                items = null
                            } else {
                                items = parcel.createTypedArrayList(ServiceInfo.CREATOR)
                                parcel.setDataPosition(position + size)
                            }
                        }
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // items is null when field 2 is absent or was written with size zero.
                ResultList(version, items)
            }
            19 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var fixedLatency = 0
                var clientVersion = 0
                var elapsedFromCache = 0
                var warmup = 0
                // mode starts at -1, unlike the other ints, so an absent field 9 yields -1 rather
                // than 0.
                var mode = -1
                var provider: String? = null
                var category: String? = null
                var smallIcon = 0L
                var latitudeE6 = 0L
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> fixedLatency = ParcelReader.readInt(parcel, header)
                        '\u0002' -> clientVersion = ParcelReader.readInt(parcel, header)
                        '\u0003' -> elapsedFromCache = ParcelReader.readInt(parcel, header)
                        '\u0004' -> smallIcon = ParcelReader.readLong(parcel, header)
                        '\u0005' -> latitudeE6 = ParcelReader.readLong(parcel, header)
                        '\u0006' -> provider = ParcelReader.createString(parcel, header)
                        '\u0007' -> category = ParcelReader.createString(parcel, header)
                        '\b' -> warmup = ParcelReader.readInt(parcel, header)
                        '\t' -> mode = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Arguments are passed in field id order 1 to 9, not in the order the locals are
                // declared above.
                ServiceInfo(fixedLatency, clientVersion, elapsedFromCache, smallIcon, latitudeE6, provider, category, warmup, mode)
            }
            20 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var version = 0
                var account: Account? = null
                var mode = 0
                var signInAccount: GoogleSignInAccount? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(parcel, header)
                        '\u0002' -> account = ParcelReader.createParcelable(parcel, header, Account.CREATOR) as Account?
                        '\u0003' -> mode = ParcelReader.readInt(parcel, header)
                        '\u0004' -> signInAccount = ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // mode defaults to 0 here, unlike branch 19.
                AccountRequest(version, account, mode, signInAccount)
            }
            21 -> {
                var icon2 = false
                var age4 = false
                var iconRes: IBinder? = null
                var age3: Callback? = null
                var appVersion = 0
                val end = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> appVersion = ParcelReader.readInt(parcel, header)
                        '\u0002' -> iconRes = ParcelReader.readIBinder(parcel, header)
                        '\u0003' -> age3 = ParcelReader.createParcelable(parcel, header, Callback.CREATOR) as Callback?
                        '\u0004' -> icon2 = ParcelReader.readBoolean(parcel, header)
                        '\u0005' -> age4 = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field id order 1 to 5. The two booleans default to false when
                // absent.
                AccountResolution(appVersion, iconRes, age3, icon2, age4)
            }
            22 -> {
                var action = false
                var pageSize = 0
                var count = false
                var version = 0
                var requestTimeout = 0
                val end = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(parcel, header)
                        '\u0002' -> action = ParcelReader.readBoolean(parcel, header)
                        '\u0003' -> count = ParcelReader.readBoolean(parcel, header)
                        '\u0004' -> pageSize = ParcelReader.readInt(parcel, header)
                        '\u0005' -> requestTimeout = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field id order 1 to 5. Booleans default to false and ints to 0.
                ServerFlags(version, action, count, pageSize, requestTimeout)
            }
            23 -> {
                var supportedFeatures: Array<Feature>? = null
                var level = 0
                var validationConfig: ValidationConfig? = null
                var bundle: Bundle? = null
                val end = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> bundle = ParcelReader.createBundle(parcel, header)
                        '\u0002' -> supportedFeatures = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                        '\u0003' -> level = ParcelReader.readInt(parcel, header)
                        '\u0004' -> validationConfig = ParcelReader.createParcelable(parcel, header, ValidationConfig.CREATOR) as ValidationConfig?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The object is created empty and filled afterwards. Each property takes the
                // parsed value, or null or 0 when its field was absent.
                ServiceConfig().apply {
                    extras = bundle
                    features = supportedFeatures
                    featureLevel = level
                    validation = validationConfig
                }
            }
            24 -> {
                var categories2: ServerFlags? = null
                var tags = false
                var tracking = false
                var counterCategories: IntArray? = null
                var bucketCount = 0
                var tags2: IntArray? = null
                val end = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> categories2 = ParcelReader.createParcelable(parcel, header, ServerFlags.CREATOR) as ServerFlags?
                        '\u0002' -> tags = ParcelReader.readBoolean(parcel, header)
                        '\u0003' -> tracking = ParcelReader.readBoolean(parcel, header)
                        '\u0004' -> {
                            // Int arrays use the same zero-means-null rule as the lists above.
                            // createIntArray reads its own length prefix, and then the cursor
                            // jumps to start plus size.
                            val size = ParcelReader.readSize(parcel, header)
                            val position = parcel.dataPosition()
                            if (size == 0) {
                                tags2 = null
                            } else {
                                tags2 = parcel.createIntArray()
                                parcel.setDataPosition(position + size)
                            }
                        }
                        '\u0005' -> bucketCount = ParcelReader.readInt(parcel, header)
                        '\u0006' -> {
                            val size = ParcelReader.readSize(parcel, header)
                            val position = parcel.dataPosition()
                            if (size == 0) {
                                counterCategories = null
                            } else {
                                counterCategories = parcel.createIntArray()
                                parcel.setDataPosition(position + size)
                            }
                        }
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field id order 1 to 6. Both arrays are null when absent or
                // written with size zero.
                ValidationConfig(categories2, tags, tracking, tags2, bucketCount, counterCategories)
            }
            25 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                // Scopes, features and featureSet start from shared defaults, and extras starts as
                // a fresh empty Bundle, so a request missing those fields still has non-null
                // values.
                var scopes: Array<Scope>? = GetServiceRequest.defaultScopes
                var extras: Bundle? = Bundle()
                var features: Array<Feature>? = GetServiceRequest.defaultFeatures
                // featureSet copies the default held by features at this point. A parcel with
                // field 10 but no field 11 replaces features and leaves featureSet as the default
                // array.
                var featureSet: Array<Feature>? = features
                var version = 0
                var serviceId = 0
                var pid = 0
                var useCache = false
                var clientApi = 0
                var skipConsent = false
                var callingPackage: String? = null
                var callback: IBinder? = null
                var requestAccount: Account? = null
                var rootPackage: String? = null
                // Field id 9 has no branch and is skipped by its length, matching writeRequest,
                // which never writes id 9. A field written with size zero replaces a default with
                // null.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(parcel, header)
                        '\u0002' -> serviceId = ParcelReader.readInt(parcel, header)
                        '\u0003' -> pid = ParcelReader.readInt(parcel, header)
                        '\u0004' -> callingPackage = ParcelReader.createString(parcel, header)
                        '\u0005' -> callback = ParcelReader.readIBinder(parcel, header)
                        '\u0006' -> scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR) as Array<Scope>?
                        '\u0007' -> extras = ParcelReader.createBundle(parcel, header)
                        '\b' -> requestAccount = ParcelReader.createParcelable(parcel, header, Account.CREATOR) as Account?
                        '\n' -> features = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                        '\u000b' -> featureSet = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                        '\u000c' -> useCache = ParcelReader.readBoolean(parcel, header)
                        '\r' -> clientApi = ParcelReader.readInt(parcel, header)
                        '\u000e' -> skipConsent = ParcelReader.readBoolean(parcel, header)
                        '\u000f' -> rootPackage = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The constructor receives every field in id order. This is the layout that
                // writeRequest in the companion produces.
                GetServiceRequest(version, serviceId, pid, callingPackage, callback, scopes, extras, requestAccount, features, featureSet, useCache, clientApi, skipConsent, rootPackage)
            }
            26 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var version = 0
                var errorCode = 0
                var resolution: PendingIntent? = null
                var message: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(parcel, header)
                        '\u0002' -> errorCode = ParcelReader.readInt(parcel, header)
                        '\u0003' -> resolution = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        '\u0004' -> message = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field id order 1 to 4. Absent fields give 0 and null.
                Callback(version, errorCode, resolution, message)
            }
            27 -> {
                var fields: String? = null
                var filter = 0
                // configVersion defaults to -1 when field 3 is absent.
                var configVersion = -1L
                val end = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> fields = ParcelReader.createString(parcel, header)
                        '\u0002' -> filter = ParcelReader.readInt(parcel, header)
                        '\u0003' -> configVersion = ParcelReader.readLong(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The constructor takes the fields in reverse id order: 3, then 2, then 1.
                Feature(configVersion, filter, fields)
            }
            28 -> {
                var packageName: String? = null
                var binder: IBinder? = null
                var checked = false
                var period5 = false
                var interval4 = false
                val end = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> packageName = ParcelReader.createString(parcel, header)
                        '\u0002' -> period5 = ParcelReader.readBoolean(parcel, header)
                        '\u0003' -> checked = ParcelReader.readBoolean(parcel, header)
                        '\u0004' -> binder = ParcelReader.readIBinder(parcel, header)
                        '\u0005' -> interval4 = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field id order 1 to 5. Absent booleans are false and the binder
                // is null.
                ExtraInfo(packageName, period5, checked, binder, interval4)
            }
            else -> {
                // Fallback for every type outside 0 to 28. It parses a four-field SafeParcel
                // object.
                var name: String? = null
                var defaultType = 0
                var type2 = false
                var size = 0
                val end = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> type2 = ParcelReader.readBoolean(parcel, header)
                        '\u0002' -> name = ParcelReader.createString(parcel, header)
                        '\u0003' -> size = ParcelReader.readInt(parcel, header)
                        '\u0004' -> defaultType = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The constructor order differs from the id order: size is id 3, defaultType is id
                // 4, name is id 2 and type2 is id 1.
                DefaultInfo(size, defaultType, name, type2)
            }
        }
    }

    /**
     * Uses the same index table as createFromParcel, with unknown indices again mapping to
     * DefaultInfo. Adding or renumbering a branch in one method needs the same change in the
     * other.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<BlogRepository>(size)
            1 -> arrayOfNulls<AbstractCommentItemBinding>(size)
            2 -> arrayOfNulls<ArrayPairConfig>(size)
            3 -> arrayOfNulls<ParcelWrapper>(size)
            4 -> arrayOfNulls<ParcelImpl>(size)
            5 -> arrayOfNulls<KeyValueMap>(size)
            6 -> arrayOfNulls<SlideTransition>(size)
            7 -> arrayOfNulls<TransitionSpec>(size)
            8 -> arrayOfNulls<FlowOutRightAnimation>(size)
            9 -> arrayOfNulls<SlideTransition2>(size)
            10 -> arrayOfNulls<MarginLayoutParams>(size)
            11 -> arrayOfNulls<FlexLayoutParams>(size)
            12 -> arrayOfNulls<SpacingParams>(size)
            13 -> arrayOfNulls<GoogleSignInAccount>(size)
            14 -> arrayOfNulls<IntentParcelable>(size)
            15 -> arrayOfNulls<MessengerParcelable>(size)
            16 -> arrayOfNulls<Scope>(size)
            17 -> arrayOfNulls<Status>(size)
            18 -> arrayOfNulls<ResultList>(size)
            19 -> arrayOfNulls<ServiceInfo>(size)
            20 -> arrayOfNulls<AccountRequest>(size)
            21 -> arrayOfNulls<AccountResolution>(size)
            22 -> arrayOfNulls<ServerFlags>(size)
            23 -> arrayOfNulls<ServiceConfig>(size)
            24 -> arrayOfNulls<ValidationConfig>(size)
            25 -> arrayOfNulls<GetServiceRequest>(size)
            26 -> arrayOfNulls<Callback>(size)
            27 -> arrayOfNulls<Feature>(size)
            28 -> arrayOfNulls<ExtraInfo>(size)
            else -> arrayOfNulls<DefaultInfo>(size)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke this as a static method on IndexedCreator. It writes
         * the same field ids that branch 25 of createFromParcel reads.
         */
        @JvmStatic
        fun writeRequest(request: GetServiceRequest, dest: Parcel, flags: Int) {
            // The value returned here is handed to finishObjectHeader at the end, so every field
            // write for this object must happen between the two calls.
            val objectHeader = AppUtils.beginObjectHeader(dest, 20293)
            // Int fields write a header call with the field id and 4, followed by the raw int,
            // which the readInt calls in branch 25 consume.
            AppUtils.writeHalfWords(dest, 1, 4); dest.writeInt(request.version)
            AppUtils.writeHalfWords(dest, 2, 4); dest.writeInt(request.serviceId)
            AppUtils.writeHalfWords(dest, 3, 4); dest.writeInt(request.pid)
            AppUtils.writeString(dest, 4, request.callingPackage)
            AppUtils.writeBinder(dest, 5, request.callback)
            // Arrays, bundles, binders and strings go through AppUtils helpers under ids 4 to 11,
            // skipping 9. flags is passed on to the nested parcelables.
            AppUtils.writeParcelableArray(dest, 6, request.scopes, flags)
            AppUtils.writeBundle(dest, 7, request.extras)
            AppUtils.writeParcelable(dest, 8, request.requestAccount, flags)
            AppUtils.writeParcelableArray(dest, 10, request.features, flags)
            AppUtils.writeParcelableArray(dest, 11, request.featureSet, flags)
            // Booleans are written as the ints 1 or 0 under ids 12 and 14. readBoolean in branch
            // 25 reads them back.
            AppUtils.writeHalfWords(dest, 12, 4); dest.writeInt(if (request.useCache) 1 else 0)
            AppUtils.writeHalfWords(dest, 13, 4); dest.writeInt(request.clientApi)
            AppUtils.writeHalfWords(dest, 14, 4); dest.writeInt(if (request.skipConsent) 1 else 0)
            AppUtils.writeString(dest, 15, request.rootPackage)
            // Closes the object started above. Nothing for this request may be written after this
            // call.
            AppUtils.finishObjectHeader(dest, objectHeader)
        }
    }
}
