/*
 * Converts LaunchpadLink to and from a JSON object with nine keys, every value nullable. fromJson
 * records in an integer bit mask which defaulted properties appeared. If all of them did, it calls
 * the primary constructor; otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection so that absent keys take the class defaults. That constructor is looked up once and
 * cached in constructorRef. toJson writes all nine keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LaunchpadLinkJsonAdapter (moshi: Moshi) : JsonAdapter<LaunchpadLink> ( ) {
   /**
    * Volatile so that a constructor cached by one thread is seen by others; two threads racing on
    * the first lookup each store an equivalent constructor.
    */
   @Volatile
   private var constructorRef: Constructor<LaunchpadLink>? = null

   /**
    * Positions here are the indices selectName returns; the property at index n, if it has a
    * default, uses mask bit 1 shl n.
    */
   private val options: JsonReader.Options = JsonReader.Options.of ( "url" , "name" , "id" , "ownerId" , "modified" , "imageUrl" , "icon" , "favorite" , "categoryName" )

   private val nullableStringAdapter: JsonAdapter < String? > = moshi.adapter ( String::class.java , emptySet ( ) , "url" )

   /**
    * javaObjectType requests the boxed Long adapter, which accepts JSON null where the primitive
    * one would not.
    */
   private val nullableLongAdapter: JsonAdapter < Long? > = moshi.adapter ( Long::class.javaObjectType , emptySet ( ) , "modified" )

   private val nullableLinkIconAdapter: JsonAdapter < LinkIcon? > = moshi.adapter ( LinkIcon::class.java , emptySet ( ) , "icon" )

   private val nullableBooleanAdapter: JsonAdapter < Boolean? > = moshi.adapter ( Boolean::class.javaObjectType , emptySet ( ) , "favorite" )

   override fun toString ( ): String {
           // 35 is the exact result length: 21 prefix characters, 13 for LaunchpadLink and the
           // closing parenthesis.
           return buildString ( 35 ) {
               append ( "GeneratedJsonAdapter(" ).append ( "LaunchpadLink" ).append ( ')' )
           }
       }

   override fun fromJson ( reader: JsonReader ): LaunchpadLink {
           reader.beginObject ( )
           var url : String? = null
           // One bit per constructor parameter; a cleared bit means the property was read
           var mask = -1
           var linkName : String? = null
           var linkId : String? = null
           var ownerId : String? = null
           var modified : Long? = null
           var imageUrl : String? = null
           var icon : LinkIcon? = null
           var favorite : Boolean? = null
           var categoryName : String? = null
           // Keys may come in any order and may repeat; a later occurrence overwrites the earlier
           // value.
           while ( reader.hasNext() ) {
               when ( reader.selectName ( options ) ) {
                   -1 -> {
                       // Keys outside options are skipped together with their values and leave the
                       // mask unchanged.
                       reader.skipName ( )
                       reader.skipValue ( )
                   }
                   0 -> {
                       url = nullableStringAdapter.fromJson ( reader )
                       mask = mask and 1.inv ( )
                   }
                   1 -> {
                       linkName = nullableStringAdapter.fromJson ( reader )
                       mask = mask and 2.inv ( )
                   }
                   // linkId has no default, so it owns no mask bit and is simply left null when
                   // the key is absent.
                   2 -> linkId = nullableStringAdapter.fromJson ( reader )
                   3 -> {
                       ownerId = nullableStringAdapter.fromJson ( reader )
                       mask = mask and 8.inv ( )
                   }
                   4 -> {
                       modified = nullableLongAdapter.fromJson ( reader )
                       mask = mask and 0x10.inv ( )
                   }
                   5 -> {
                       imageUrl = nullableStringAdapter.fromJson ( reader )
                       mask = mask and 0x20.inv ( )
                   }
                   6 -> {
                       icon = nullableLinkIconAdapter.fromJson ( reader )
                       mask = mask and 0x40.inv ( )
                   }
                   7 -> {
                       // The bit is cleared even when the value is JSON null, so an explicit null
                       // overrides the default; for favorite that yields null instead of false.
                       favorite = nullableBooleanAdapter.fromJson ( reader )
                       mask = mask and 0x80.inv ( )
                   }
                   8 -> {
                       categoryName = nullableStringAdapter.fromJson ( reader )
                       mask = mask and 0x100.inv ( )
                   }
               }
           }
           reader.endObject ( )
           // Every property with a default value was present
           if ( mask == -508 ) {
               // -508 is -1 with bits 1, 2, 8, 0x10, 0x20, 0x40, 0x80 and 0x100 cleared (together
               // 507), meaning every defaulted key was read; bit 4 for linkId always stays set.
               return LaunchpadLink ( url , linkName , linkId , ownerId , modified , imageUrl , icon , favorite , categoryName )
           } else {
               // Let the synthetic defaults constructor fill in the missing properties
               val localConstructor : Constructor<LaunchpadLink> = this.constructorRef ?: LaunchpadLink::class.java.getDeclaredConstructor (
                       String::class.java , String::class.java , String::class.java , String::class.java , Long::class.javaObjectType ,
                       String::class.java , LinkIcon::class.java , Boolean::class.javaObjectType , String::class.java ,
                       Int::class.javaPrimitiveType , Util.DEFAULT_CONSTRUCTOR_MARKER
               ).also { this.constructorRef = it }
               // The trailing mask marks each parameter whose bit is still set so that it takes
               // its default. For example, input with only url and id leaves mask at -2, so every
               // other property except linkId gets its default and favorite becomes false. The
               // final null fills the marker parameter.
               return localConstructor.newInstance ( url , linkName , linkId , ownerId , modified , imageUrl , icon , favorite , categoryName , mask , null )
           }
       }

   override fun toJson ( writer: JsonWriter , value_: LaunchpadLink? ) {
           if ( value_ == null ) {
               throw NullPointerException ( "value_ was null! Wrap in .nullSafe() to write nullable values." )
           } else {
               // Keys are written as name and id for linkName and linkId, matching the names
               // fromJson reads, so the output parses back to an equal link.
               writer.beginObject ( )
               writer.name ( "url" )
               nullableStringAdapter.toJson ( writer , value_.url )
               writer.name ( "name" )
               nullableStringAdapter.toJson ( writer , (value_.linkName) )
               writer.name ( "id" )
               nullableStringAdapter.toJson ( writer , (value_.linkId) )
               writer.name ( "ownerId" )
               nullableStringAdapter.toJson ( writer , (value_.ownerId) )
               writer.name ( "modified" )
               nullableLongAdapter.toJson ( writer , (value_.modified) )
               writer.name ( "imageUrl" )
               nullableStringAdapter.toJson ( writer , (value_.imageUrl) )
               writer.name ( "icon" )
               nullableLinkIconAdapter.toJson ( writer , (value_.icon) )
               writer.name ( "favorite" )
               nullableBooleanAdapter.toJson ( writer , (value_.favorite) )
               writer.name ( "categoryName" )
               nullableStringAdapter.toJson ( writer , (value_.categoryName) )
               writer.endObject ( )
           }
       }

}
