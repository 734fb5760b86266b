package backend

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receive
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.io.File

/**
 * Stands in for the shop's backend API server (the app's Ktor client sends its catalog, product,
 * store, order, upload, coupon, survey, feature, action, upscale, log and subscription calls
 * there), which is an outside service that is not reachable here. A Ktor CIO server on this
 * machine answers the endpoints the app's clients call, under /api/, from Shop's data and state,
 * and the help centre's FAQ page at /hc/faq (the app's web view opens it: [FAQ_URL_PROPERTY]).
 *
 * The app reaches it through the system property [BASE_URL_PROPERTY], which the API client's base
 * address honours: [startForApp] starts a server on a free local port and sets it.
 */
class ShopBackend(private val dataFile: File = File(System.getProperty(DATA_PROPERTY) ?: "stubs/backend/shop-data.json")) {
    private var server: EmbeddedServer<*, *>? = null

    lateinit var shop: Shop
        private set

    /** The base address of the API ("http://127.0.0.1:PORT/api/"), set by [start]. */
    lateinit var baseUrl: String
        private set

    fun start(): String {
        shop = Shop(Json.parseToJsonElement(dataFile.readText()).jsonObject)
        val started = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            routing {
                route("/api") { endpoints() }
                get("/hc/faq") { call.respondText(shop.faqPage(), ContentType.Text.Html) }
            }
        }.start(wait = false)
        server = started
        baseUrl = "http://127.0.0.1:${runBlocking { started.engine.resolvedConnectors() }.first().port}/api/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0, 1000)
        server = null
    }

    private fun Route.endpoints() {
        get("v2/catalogs/product-pages/{productPageId}") { answer { shop.productPage(param("productPageId")) } }
        get("v2/catalogs/{catalogId}") { answer { shop.catalog(param("catalogId")) } }
        get("v2/catalogs/{catalogId}/homepage") { answer { shop.homepage(param("catalogId")) } }
        get("v2/catalogs/{catalogId}/categories/{categoryId}") { answer { shop.category(param("catalogId"), param("categoryId")) } }
        get("v3/products") { answer { shop.products() } }
        get("v2/catalogs/designs/{designId}/simulations/{productId}") { answer { shop.simulation(param("designId"), param("productId")) } }
        post("v1/features") { answer { shop.features(body(), device()) } }

        get("v1/stores") {
            answer {
                val latitude = call.parameters["latitude"]?.toDoubleOrNull()
                val longitude = call.parameters["longitude"]?.toDoubleOrNull()
                if (latitude == null || longitude == null) throw Shop.Refusal(400, "INVALID_REQUEST", "latitude and longitude are needed")
                shop.nearbyStores(latitude, longitude)
            }
        }
        get("v1/stores/{storeId}") { answer { shop.store(param("storeId")) } }

        get("v1/orders") { answer { shop.orderHistory(device()) } }
        get("v1/orders/{orderId}") { answer { shop.order(param("orderId"), device()) } }
        put("v6/orders/{orderId}") { answer { shop.putOrder(param("orderId"), device(), bodyObject()) } }
        post("v6/orders/{orderId}/checkout") { answer { shop.checkout(param("orderId"), bodyObject()) } }

        // The upload code asks for an upload (its size and type), then PUTs the bytes at the address it got.
        post("v1/uploads") { answer { shop.openUpload(bodyObject(), baseUrl) } }
        put("v1/uploads/{key}") { answer { shop.receiveUpload(param("key"), call.receive<ByteArray>()); null } }
        get("v1/uploads/{key}") {
            val upload = shop.uploads[param("key")]
            val bytes = upload?.bytes
            if (bytes == null) answer { throw Shop.Refusal(404, "NOT_FOUND", "No upload ${param("key")}") }
            else call.respondBytes(bytes, ContentType.parse(upload.contentType))
        }
        post("v1/images/upscale") { answer { shop.upscale(bodyObject(), baseUrl) } }
        get("media/{name}") { call.respondBytes(shop.placeholder(param("name")), ContentType.Image.PNG) }

        // The clients of these calls leave the method to their request helpers: any method is taken.
        route("v3/coupons/recovery") { handle { answer { shop.recoverCoupons(call.parameters["couponCode"]) } } }
        route("v1/surveys") { handle { answer { shop.surveys(call.parameters["type"]) } } }
        route("v1/actions/autocomplete/location") { handle { answer { shop.locations(call.parameters["query"]) } } }
        route("v1/actions/user-info/validate/email") {
            handle { answer { shop.validateEmail((body() as? JsonObject)?.str("email") ?: call.parameters["email"]) } }
        }
        route("v1/actions/user-info/validate") {
            handle {
                answer {
                    val errors = shop.userInfoErrors(bodyObject())
                    if (errors.isNotEmpty()) throw Shop.Refusal(400, "INVALID_USER_INFO", errors.joinToString("; "))
                    null
                }
            }
        }
        route("v1/actions/register") { handle { answer { shop.register(device(), bodyObject()); null } } }
        route("v1/actions/attribute") { handle { answer { shop.attributions[device()] = bodyObject(); null } } }
        route("v1/renberix/subscribe") { handle { answer { shop.subscribe(bodyObject()); null } } }
        post("v1/logs") { answer { shop.keepLogs(bodyObject()); null } }
    }

    /**
     * Sends the block's JSON with 200, or an empty 200 for null (the calls whose success body is
     * Unit); a refusal or a malformed request becomes the ApiErrorDto the clients read on errors.
     */
    private suspend fun RoutingContext.answer(block: suspend RoutingContext.() -> JsonElement?) {
        val (status, json) = try {
            HttpStatusCode.OK to block()?.let(::absolute)
        } catch (e: Shop.Refusal) {
            HttpStatusCode.fromValue(e.status) to error(call, e.status, e.code, e.message)
        } catch (e: IllegalArgumentException) {
            HttpStatusCode.BadRequest to error(call, 400, "INVALID_REQUEST", e.message)
        } catch (e: Exception) {
            HttpStatusCode.InternalServerError to error(call, 500, "INTERNAL_ERROR", e.toString())
        }
        if (json == null) call.respondBytes(ByteArray(0), status = status)
        else call.respondText(json.toString(), ContentType.Application.Json, status)
    }

    private fun error(call: ApplicationCall, status: Int, code: String, message: String?) = buildJsonObject {
        put("code", code)
        put("error", HttpStatusCode.fromValue(status).description)
        put("message", message ?: code)
        put("path", call.request.path())
        put("status", status)
        put("timestamp", System.currentTimeMillis())
    }

    /** The data's "media/..." and the uploads' "v1/uploads/..." addresses, made absolute on this server. */
    private fun absolute(element: JsonElement): JsonElement = when (element) {
        is JsonObject -> JsonObject(element.mapValues { absolute(it.value) })
        is JsonArray -> JsonArray(element.map(::absolute))
        is JsonPrimitive -> if (element.isString && (element.content.startsWith("media/") || element.content.startsWith("v1/uploads/"))) JsonPrimitive(baseUrl + element.content) else element
    }

    private fun RoutingContext.param(name: String) = call.parameters[name]!!

    private fun RoutingContext.device() = call.request.headers["quarera-deviceId"].orEmpty()

    private suspend fun RoutingContext.body(): JsonElement {
        if (call.request.httpMethod.value == "GET") return JsonNull
        val text = call.receiveText()
        return if (text.isBlank()) JsonNull else Json.parseToJsonElement(text)
    }

    private suspend fun RoutingContext.bodyObject(): JsonObject =
        body() as? JsonObject ?: throw Shop.Refusal(400, "INVALID_REQUEST", "The request needs a JSON object body")

    companion object {
        /** The system property that points the app's API client at a base address. */
        const val BASE_URL_PROPERTY = "pelredor.api.baseUrl"

        /** The system property naming another data file (default: stubs/backend/shop-data.json). */
        const val DATA_PROPERTY = "pelredor.backend.data"

        /** The system property that points the app's help centre FAQ page (ZendeskHelpCenterDeepLink.FAQ) at an address. */
        const val FAQ_URL_PROPERTY = "pelredor.faq.url"

        /** Starts a server on a free local port and points the app's API and FAQ page at it. */
        fun startForApp(): ShopBackend = ShopBackend().also {
            System.setProperty(BASE_URL_PROPERTY, it.start())
            System.setProperty(FAQ_URL_PROPERTY, it.baseUrl.removeSuffix("api/") + "hc/faq")
        }
    }
}
