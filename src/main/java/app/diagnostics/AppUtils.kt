/*
 * Writes optional values into an Android Parcel as id-tagged fields whose byte length is filled in
 * after the payload, and also holds a composable avatar, a wiki response mapper and a push-token
 * reset. Each field writer skips a null value, calls beginObjectHeader to write the header and a
 * size placeholder, writes the payload, then calls finishObjectHeader with the returned position,
 * so the two calls must be paired around each payload. The array and list writers add an element
 * count and give each element its own length slot, with 0 for a null element. AvatarImage lays out
 * a sized, clipped, colored box holding either a remote image or a first-name text, and uses
 * per-parameter change bits to skip work when nothing changed. The last two functions turn a wiki
 * article response into the stored model and delete the messaging token, with listeners on the
 * main thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.diagnostics

import common.CallbackAdapter as SuccessListenerAdapter
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.google.firebase.messaging.FirebaseMessaging
import androidx.compose.ui.text.style.TextAlign as TextAlignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.common.ComposeCalls
import coil.ImageLoader
import push.TokenFailureListener as FailureListenerAdapter
import app.wiki.ActionLambda as TokenRefreshCallback
import app.views.ErrorResolver
import androidx.compose.ui.graphics.Shape
import com.google.android.gms.tasks.TaskExecutors
import app.db.migration.SharedPrefsStorage

/**
 * Holds no instance state; every member lives in the companion, so nothing here needs an instance.
 */
abstract class AppUtils {

    companion object{

        @JvmField
        var defaultScope:ErrorResolver?=null

        @JvmStatic
        fun writeBundle(out:Parcel,id:Int,value: Bundle?){
            // A null value writes nothing at all, not even a header, so the field is simply absent
            // from the parcel; the other field writers follow the same rule.
            if (value != null) {
                val pos = beginObjectHeader(out, id)
                out.writeBundle(value)
                finishObjectHeader(out, pos)
            }
        }

        @JvmStatic
        fun writeBinder(out:Parcel,id:Int,value: IBinder?){
            if(value!=null){
                val pos=beginObjectHeader(out,id)
                out.writeStrongBinder(value)
                finishObjectHeader(out,pos)
            }
        }

        @JvmStatic
        fun writeParcelable(out:Parcel,id:Int,value: Parcelable?,params:Int){
            if(value!=null){
                // The payload is whatever writeToParcel emits with the given flags, and the
                // enclosing field size is its only length marker.
                val pos=beginObjectHeader(out,id)
                value.writeToParcel(out,params)
                finishObjectHeader(out,pos)
            }
        }

        @JvmStatic
        fun writeString(out:Parcel,id:Int,value: String?){
            if(value!=null){
                val pos=beginObjectHeader(out,id)
                out.writeString(value)
                finishObjectHeader(out,pos)
            }
        }

        @JvmStatic
        fun writeParcelableArray(out:Parcel,id:Int,value:Array<Parcelable?>?,params:Int){
            if(value!=null){
                val pos= beginObjectHeader(out,id)
                val length=value.size
                // The count includes null entries, so a reader can walk exactly this many slots.
                out.writeInt(length)
                for (piece in value){
                    // A null element takes one int of 0 and no payload.
                    if(piece==null){
                        out.writeInt(0)
                    }else{
                        writeParcelablePiece(out,piece,params)
                    }
                }
                finishObjectHeader(out,pos)
            }
        }

        @JvmStatic
        fun writeParcelableList(out:Parcel,id:Int,value:List<*>?){
            if(value!=null){
                val pos= beginObjectHeader(out,id)
                val N=value.size
                out.writeInt(N)
                var i=0
                while (i<N){
                    // Every non-null element must be Parcelable, or this cast throws
                    // ClassCastException; elements are written with flags 0.
                    val piece=value[i] as Parcelable?
                    if(piece==null){
                        out.writeInt(0)
                    }else{
                        writeParcelablePiece(out,piece,0)
                    }
                    i++
                }
                finishObjectHeader(out,pos)
            }
        }

        // Writes a presence flag followed by the size-prefixed parcelable data.
        private fun writeParcelablePiece(out:Parcel,piece:Parcelable,parcelableFlags:Int){
            // Remembers where the slot begins so the length can be written back into it once the
            // payload size is known.
            val pos=out.dataPosition()
            // Reserves the slot; the 1 is overwritten below by the payload's byte count, so a
            // reader sees the length, and an element that writes no bytes gets 0 like a null one.
            out.writeInt(1)
            val startPos=out.dataPosition()
            piece.writeToParcel(out,parcelableFlags)
            val endPos=out.dataPosition()
            out.setDataPosition(pos)
            out.writeInt(endPos-startPos)
            // Returns to the end so later writes append after this element.
            out.setDataPosition(endPos)
        }

        // Writes a field header with a size placeholder and returns the position after it.
        @JvmStatic
        fun beginObjectHeader(out:Parcel,id:Int):Int{
            // The upper 16 bits are all ones and the lower 16 hold the id, for example id 5 gives
            // 0xFFFF0005.
            out.writeInt(0xffff0000.toInt() or id)
            // Placeholder for the payload size, back-filled by finishObjectHeader.
            out.writeInt(0)
            // The returned position is the first payload byte and must be passed unchanged to
            // finishObjectHeader.
            return out.dataPosition()
        }

        // Fills in the size placeholder written by beginObjectHeader.
        @JvmStatic
        fun finishObjectHeader(out:Parcel,startPos:Int){
            val pos=out.dataPosition()
            // The size slot sits in the 4 bytes just before startPos; with startPos 8 and a string
            // payload ending at 28, this writes 20 at byte 4 and moves back to 28.
            out.setDataPosition(startPos-4)
            out.writeInt(pos-startPos)
            out.setDataPosition(pos)
        }

        @JvmStatic
        fun writeInt(out:Parcel,id:Int,value:Int){
            // Packs the id into the lower bits and the value shifted left by 16 into the upper
            // bits of one int, with no separate payload; id 3 with value 4 gives 0x00040003, and
            // value bits above the 16th are shifted out.
            out.writeInt(id or value.shl(16))
        }

        @JvmStatic
        fun AvatarImage(
            modifier: Modifier?,
            size: Float,
            firstName: String?,
            imageUrl: String?,
            shape: Shape?,
            fontSize: Long,
            @ColorRes avatarColor: Int,
            @ColorRes avatarTextColor: Int,
            imageLoader: () -> ImageLoader,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer
            // Opens a restart group so this call can be recomposed on its own through the scope
            // set up at the end.
            composerImpl.startRestartGroup(586297116)
            // Change flags, one group of bits per parameter.
            val modifierDefault = defaults and 1
            // Each parameter owns three bits of dirty, starting at bit 1; 2 means unchanged, 4
            // means changed, and a set defaults bit forces the group to 6, which is then treated
            // like unchanged.
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val sizeDefault = defaults and 2
            if (sizeDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.changed(size)) 32 else 16
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.changed(firstName)) 256 else 128
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.changed(imageUrl)) 2048 else 1024
            }
            var currentShape = shape
            if ((changed and 0x6000) == 0) {
                // The shape group is tested even when defaulted, and a defaulted shape counts as
                // unchanged here; its bits are cleared later once the default is applied.
                dirty = dirty or if ((defaults and 0x10) == 0 && composerImpl.changed(currentShape)) 16384 else 8192
            }
            val fontSizeDefault = defaults and 0x20
            if (fontSizeDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or if (composerImpl.changed(fontSize)) 131072 else 65536
            }
            val avatarColorDefault = defaults and 0x40
            if (avatarColorDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or if (composerImpl.changed(avatarColor)) 1048576 else 524288
            }
            val textColorDefault = defaults and 0x80
            if (textColorDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or if (composerImpl.changed(avatarTextColor)) 8388608 else 4194304
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(imageLoader)) 67108864 else 33554432
            }
            var currentModifier: Modifier?
            var currentSize = size
            var currentFontSize = fontSize
            var currentAvatarColor = avatarColor
            var currentTextColor = avatarTextColor
            // The mask keeps bit 0 and the low bit of each group, so skipping happens only when
            // all nine parameters read 2 or 6 and the composer allows skipping.
            if ((dirty and 0x2492493) == 38347922 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
            } else {
                composerImpl.startDefaults()
                val emptyModifier = Modifier
                // On a recomposition started from the restart scope, bit 0 of changed is set and
                // the values already resolved on the earlier pass are reused instead of applying
                // defaults again.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    dirty = if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty
                    currentModifier = modifier
                } else {
                    currentModifier = if (modifierDefault != 0) emptyModifier else modifier
                    // Defaults apply per parameter: an empty Modifier, size 40, a circle shape,
                    // and the fixed font size and color resources below.
                    currentSize = if (sizeDefault != 0) 40f else currentSize
                    if ((defaults and 0x10) != 0) {
                        currentShape = CircleShape
                        dirty = dirty and 0xe000.inv()
                    }
                    currentFontSize = if (fontSizeDefault != 0) com.bumptech.glide.ValueHelpers.sp(16) else currentFontSize
                    currentAvatarColor = if (avatarColorDefault != 0) R.color.n25 else currentAvatarColor
                    if (textColorDefault != 0) {
                        currentTextColor = R.color.n100
                    }
                }
                composerImpl.endDefaults()
                val alignment = Alignment.Center
                // Clipping happens before the background so the color fills only the shape; a null
                // shape passed without its defaults bit fails at the !! here.
                val boxModifier = (currentModifier ?: Modifier).size(currentSize.dp).clip(currentShape!!)
                    .background(Color(com.bumptech.glide.UiHelpers.colorValue(currentAvatarColor, composerImpl).toULong()), RectangleShape)
                val measurePolicy = ComposeCalls.boxMeasurePolicy(alignment, false)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = ComposeCalls.materializeModifier(composerImpl, boxModifier)
                val constructor = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier<*>) {
                    ComposeCalls.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // A new layout node is created only while inserting; otherwise the existing node
                // at this position is reused and just updated.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed to the node only when inserting or when it differs from
                // the remembered value, which avoids repeat updates.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
                val boxScope = BoxScopeInstance
                // A non-blank image URL wins over the name; a blank or null URL falls back to
                // text, and with no first name the box stays an empty colored shape.
                if (imageUrl != null && !imageUrl.isBlank()) {
                    // The two branches use different group keys, so switching between image and
                    // text replaces the content instead of updating it in place.
                    composerImpl.startReplaceGroup(-1566550649)
                    // The flags passed here move the image URL change bits from bits 9 to 11 of
                    // dirty down to the first-parameter slot, bits 1 to 3.
                    ComposeCalls.asyncImage(
                        imageUrl,
                        ComposeCalls.stringResource(R.string.a11y_profile, composerImpl),
                        imageLoader(),
                        null, null, null, null,
                        ContentScale.Crop,
                        0.0f, null, 0,
                        composerImpl,
                        dirty shr 9 and 0xe or 0xc00000,
                        0, 1912,
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1566327759)
                    if (firstName != null) {
                        val textColor = com.bumptech.glide.UiHelpers.colorValue(currentTextColor, composerImpl)
                        // Shifting dirty right by 6 and masking 0x1c00 moves the font size bits 15
                        // to 17 into bits 9 to 11 of the flags passed here, the slot that matches
                        // the font size argument's position in this call.
                        ComposeCalls.text(
                            firstName,
                            boxScope.run { emptyModifier.wrapContentSize().align(alignment) },
                            textColor,
                            currentFontSize,
                            null, null, null, 0L, null,
                            TextAlignment.Center,
                            0L, 0, false, 0, 0, null, null,
                            composerImpl,
                            dirty shr 6 and 0x1c00,
                            0, 130544,
                        )
                    }
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endNode()
            }
            // A null scope means nothing read during this call can trigger recomposition, so no
            // restart lambda is registered.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The lambda passes the resolved values and sets bit 0 of changed, so the
                // restarted call reuses them rather than applying defaults again.
                scope.updateScope { restartComposer: Composer, _: Int -> AvatarImage(
                    currentModifier, currentSize, firstName, imageUrl, currentShape, currentFontSize,
                    currentAvatarColor, currentTextColor, imageLoader, restartComposer, changed or 1, defaults,
                ) }
            }
        }

        @JvmStatic
        fun WikiArticleResponse.toWikiArticle(): WikiArticle {
            // Copies the response fields in order; translations keep only each entry's key, a null
            // translations map becomes an empty list, and a missing subscription info gives a null
            // token.
            return WikiArticle(
                id,
                appId,
                senderId,
                author,
                title,
                created,
                modified,
                displayName,
                typeName,
                itemType,
                parentPublic,
                sortOrder,
                wikiArticles,
                parentId,
                shareCount,
                revisionNumber,
                translations?.map { entry -> WikiArticleTranslationResponse(entry.key) }?.toList() ?: emptyList(),
                defaultLanguage,
                subscriptionInfo?.token,
                commentCount,
                likeCountResponse,
                permissions,
                teaserImageWideUrl = teaserImageWideUrl,
                showTeaserWithText = showTeaserWithText,
            )
        }

        @JvmStatic
        fun FirebaseMessaging.refreshFcmToken(sharedPrefsStorage: SharedPrefsStorage, completeCallback: () -> Unit) {
            // Uses the shared instance from getInstance for the delete and the follow-up callback.
            val firebaseMessaging = FirebaseMessaging.getInstance()
            // The library's deleteToken: with no current token the task completes at once with null.
            val task = firebaseMessaging.deleteToken()
            // The success callback receives the messaging instance, the preferences storage and
            // completeCallback; what it does with them is up to that class.
            val onSuccess = TokenRefreshCallback(8, firebaseMessaging, sharedPrefsStorage, completeCallback)
            val successListener = SuccessListenerAdapter(1, onSuccess)
            // Both listeners run on the main thread executor, and completeCallback goes straight
            // to the failure listener, so callers hear back when the delete fails too.
            val executor = TaskExecutors.MAIN_THREAD
            task.addOnSuccessListener(executor, successListener)
            task.addOnFailureListener(executor, FailureListenerAdapter(0, completeCallback))
        }
    }
}
