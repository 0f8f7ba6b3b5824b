/*
 * Reads and writes LaunchpadFavoriteListResponse as a JSON object with the keys content,
 * numberOfElements and last. Each value goes through an adapter taken from the Moshi instance at
 * construction. fromJson matches keys by their index in options, so the order of options must
 * agree with the when branches. It builds the response only after the whole object has been read.
 * toJson writes the same three keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class LaunchpadFavoriteListResponseJsonAdapter (moshi: Moshi) : JsonAdapter<LaunchpadFavoriteListResponse> ( ) {
   /**
    * Indices 0, 1 and 2 here map to the branches in fromJson; reordering one without the other
    * assigns values to the wrong property.
    */
   private val options: JsonReader.Options = JsonReader.Options.of ( "content" , "numberOfElements" , "last" )

   private val listOfLaunchpadLinkAdapter: JsonAdapter < List < LaunchpadLink > > = moshi.adapter ( Types.newParameterizedType ( List::class.java , LaunchpadLink::class.java ) , emptySet ( ) , "content" )

   private val longAdapter: JsonAdapter < Long > = moshi.adapter ( Long::class.java , emptySet ( ) , "numberOfElements" )

   private val booleanAdapter: JsonAdapter < Boolean > = moshi.adapter ( Boolean::class.java , emptySet ( ) , "last" )

   override fun toString ( ): String {
           // 51 is the exact length of the result: 21 characters of prefix, 29 of the class name
           // and the closing parenthesis.
           return buildString ( 51 ) {
               append ( "GeneratedJsonAdapter(" ).append ( "LaunchpadFavoriteListResponse" ).append ( ')' )
           }
       }

   override fun fromJson ( reader: JsonReader ): LaunchpadFavoriteListResponse {
           reader.beginObject ( )
           var content : List<LaunchpadLink>? = null
           var numberOfElements : Long? = null
           var last : Boolean? = null
           while ( reader.hasNext() ) {
               // A repeated key overwrites the earlier value, and an explicit JSON null for any
               // key fails at once instead of leaving the property unset.
               when ( reader.selectName ( options ) ) {
                   0 -> content = listOfLaunchpadLinkAdapter.fromJson ( reader ) ?: throw Util.unexpectedNull ( "content" , "content" , reader )
                   1 -> numberOfElements = longAdapter.fromJson ( reader ) ?: throw Util.unexpectedNull ( "numberOfElements" , "numberOfElements" , reader )
                   2 -> last = booleanAdapter.fromJson ( reader ) ?: throw Util.unexpectedNull ( "last" , "last" , reader )
                   -1 -> {
                       // Keys not listed in options are skipped along with their values.
                       reader.skipName ( )
                       reader.skipValue ( )
                   }
               }
           }
           reader.endObject ( )
           // Absence is detected only here, after endObject, so a missing key reports
           // missingProperty while a null one has already reported unexpectedNull above.
           val contentValue : List<LaunchpadLink> = content ?: throw Util.missingProperty ( "content" , "content" , reader )
           val numberOfElementsValue = numberOfElements ?: throw Util.missingProperty ( "numberOfElements" , "numberOfElements" , reader )
           val lastValue = last ?: throw Util.missingProperty ( "last" , "last" , reader )
           return LaunchpadFavoriteListResponse ( contentValue , numberOfElementsValue , lastValue )
       }

   override fun toJson ( writer: JsonWriter , value_: LaunchpadFavoriteListResponse? ) {
           if ( value_ == null ) {
               throw NullPointerException ( "value_ was null! Wrap in .nullSafe() to write nullable values." )
           } else {
               writer.beginObject ( )
               writer.name ( "content" )
               listOfLaunchpadLinkAdapter.toJson ( writer , value_.content )
               writer.name ( "numberOfElements" )
               longAdapter.toJson ( writer , (value_.numberOfElements) )
               writer.name ( "last" )
               booleanAdapter.toJson ( writer , (value_.last) )
               writer.endObject ( )
           }
       }

}
