/*
 * Acts as a flow collector with two modes set by kind: mode 0 replays a stored response's b
 * through TimelineFlowCollector, and mode 1 builds a decoder over a body and emits it. The fields
 * hold different types in each mode, so only the matching constructor may set them.
 */
package app.feed

import app.api.ValueEmitter
import app.sync.CommunityMapper
import co.j_2
import do_.i_2
import do_.k_2
import retrofit2.Response as u0_2
import ii.f_2
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import ot.c_2
import wn.d_2
import yn.a_2

/**
 * Collector that either streams a response body into [TimelineFlowCollector]
 * or emits decoded content downstream.
 */
class MappingCollector private constructor(
	// 0: response body streaming, 1: content decoding
	private val kind: Int,
	private val downstream: FlowCollector<Any?>,
	private val payload: Any?,
	private val context: Any?,
	private val typeInfo: Any?,
	private val extra: Any?
) : FlowCollector<Any?> {

	/**
	 * Kind 0: context holds the language resolver, typeInfo the page id and extra the locale.
	 */
	constructor(
		payload: u0_2<*>,
		downstream: FlowCollector<Any?>,
		context: AppLanguageResolver,
		pageId: String,
		locale: String
	) : this(
		kind = 0,
		downstream = downstream,
		payload = payload,
		context = context,
		typeInfo = pageId,
		extra = locale
	)

	constructor(
		downstream: FlowCollector<Any?>,
		payload: d_2,
		charset: Charset,
		typeInfo: TypeInfo,
		extra: Any?
	) : this(
		kind = 1,
		downstream = downstream,
		payload = payload,
		context = charset,
		typeInfo = typeInfo,
		extra = extra
	)

	override suspend fun emit(value: Any?) {
		when (kind) {
			0 -> {
				val apiResponse = value as u0_2<*>
				// A null b ends emit with nothing sent downstream.
				val result = (payload as u0_2<*>).b
					?: return
				val flow = ValueEmitter(result, null).run {
					// Build a cold flow from the emitter.
					flow(this)
				}
				flow.collect(
					TimelineFlowCollector(
						downstream,
						context as AppLanguageResolver,
						typeInfo as String,
						extra as String
					)
				)
			}

			else -> {
				val request = value as j_2
				val body = payload as d_2
				val charset = context as Charset
				val typeInfo = typeInfo as TypeInfo
				val extra = extra
				val converter = request as k_2

				var output: a_2? = null
				// Output is built only for an exact Flow type with charset c_2.b; otherwise null
				// is emitted downstream.
				if (charset == c_2.b && typeInfo.type == Flow::class) {
					val kType = com.bumptech.glide.ValueHelpers.firstTypeArgument(typeInfo)
					// The serializer is looked up in the converter's serializers module for the
					// type taken from typeInfo.
					val serializer = CommunityMapper.serializerFor(converter.a.serializersModule, kType)
					output = a_2(
						i_2(converter, extra, serializer, charset, null),
						f_2.L(body, charset)
					)
				}

				downstream.emit(output)
			}
		}
	}
}
