/*
 * Drives operation deserializers and body serializers directly, with hand-built responses and
 * requests, to pin down behaviour the operations share. Error cases build a response with response
 * and pass it through describeWorld, which runs the suspending DescribeWorld deserializer on a
 * fresh ExecutionContext. Success bodies and request bodies are checked as exact values or exact
 * text.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

/**
 * The rules the operations rest on: error mapping, what readers skip and what writers leave out.
 */
class RulesTest {
    /**
     * The error-type header is set only when errorType is given, so a test can force the code to
     * come from the body. The body is always wrapped as bytes.
     */
    private fun response(status: Int, body: String, errorType: String? = null) =
        HttpResponse(HttpStatusCode(status), Headers().apply { errorType?.let { set("X-Amzn-ErrorType", it) } }, ByteArrayContent(body.toByteArray()))

    private fun describeWorld(response: HttpResponse) = runBlocking { DescribeWorldOperationDeserializer().deserialize(ExecutionContext(), response) }

    @Test
    fun errorStatusGivesMappedException() {
        // Here the code comes from the X-Amzn-ErrorType header and the message from the body's
        // message key.
        val byHeader = assertFailsWith<ResourceNotFoundException> { describeWorld(response(404, """{"message":"no world w"}""", "ResourceNotFoundException")) }
        assertEquals("no world w", byHeader.message)
        assertEquals("ResourceNotFoundException", byHeader.errorDetails?.code)
        // Without the header, the code comes from the body, less its namespace and suffix.
        val byBody = assertFailsWith<ThrottlingException> { describeWorld(response(429, """{"__type":"ns#ThrottlingException:x","message":"slow"}""")) }
        // The __type value is cut at ':' and then taken after '#', so ns#ThrottlingException:x
        // becomes ThrottlingException.
        assertEquals("slow", byBody.message)
    }

    @Test
    fun unknownErrorCodeGivesPlainException() {
        val e = assertFailsWith<RoboMakerException> { describeWorld(response(400, """{"message":"new"}""", "BrandNewException")) }
        // assertFailsWith also passes for subclasses, so only this exact class check shows that an
        // unknown code falls back to the base type.
        assertEquals(RoboMakerException::class, e::class)
        assertEquals("new", e.message)
    }

    @Test
    fun errorBodyThatIsNotJson() {
        // The body is not JSON and no header names a code, so the error reader fails. The result
        // is still a RoboMakerException that carries the response, whose status 502 is checked
        // below.
        val e = assertFailsWith<RoboMakerException> { describeWorld(response(502, "<html>bad gateway</html>")) }
        assertEquals("Failed to parse response as 'restJson1' error", e.message)
        assertEquals(502, e.response?.status?.value)
    }

    @Test
    fun readersSkipUnknownKeysAndDropNulls() {
        // extra is unknown and nested, so it must be skipped whole. The null list element and the
        // null map value gone are dropped, and the unknown key more inside an element is skipped.
        // Paused, a status the enum does not list, is kept as SdkUnknown.
        val body = """{"extra":{"a":[1,{"b":null}]},"arn":"b1","createdRequests":[null,{"arn":"j1","more":[2]}],"tags":{"k":"v","gone":null},"status":"Paused"}"""
        val r = runBlocking { StartSimulationJobBatchOperationDeserializer().deserialize(ExecutionContext(), response(200, body)) }
        assertEquals("b1", r.arn)
        assertEquals(listOf(SimulationJobSummary { arn = "j1" }), r.createdRequests)
        assertEquals(mapOf("k" to "v"), r.tags)
        assertEquals(SimulationJobBatchStatus.SdkUnknown("Paused"), r.status)
    }

    @Test
    fun missingClientRequestTokenIsFilled() {
        val request = StartSimulationJobBatchRequest { }
        // Neither fresh context has a token provider, so each call takes the default, which gives
        // a random UUID. Two calls on the same request therefore write different tokens.
        val first = serializeStartSimulationJobBatchOperationBody(ExecutionContext(), request).decodeToString()
        val second = serializeStartSimulationJobBatchOperationBody(ExecutionContext(), request).decodeToString()
        // The generated token is written as the first member.
        assertTrue(first.startsWith("""{"clientRequestToken":""""))
        assertNotEquals(first, second)
        val given = serializeCreateSimulationJobOperationBody(ExecutionContext(), CreateSimulationJobRequest { clientRequestToken = "mine" })
        // A token the caller set is written as given. maxJobDurationInSeconds is never set but
        // still appears as 0.
        assertEquals("""{"clientRequestToken":"mine","maxJobDurationInSeconds":0}""", given.decodeToString())
    }

    @Test
    fun nullMembersAreLeftOutAndEmptyMapIsWritten() {
        val body = serializeCreateWorldTemplateOperationBody(ExecutionContext(), CreateWorldTemplateRequest { name = "n"; tags = emptyMap() })
        // Null members are left out, but an empty map is written as {} rather than dropped.
        assertEquals("""{"name":"n","tags":{}}""", body.decodeToString())
    }

    @Test
    fun portMappingWritesEnableOnPublicIpOnlyWhenTrue() {
        // enableOnPublicIp is left out when unset and written when true; in both cases jobPort
        // comes before applicationPort.
        assertEquals("""{"jobPort":2,"applicationPort":1}""", write(PortMapping { applicationPort = 1; jobPort = 2 }, ::serializePortMappingDocument))
        assertEquals(
            """{"jobPort":2,"applicationPort":1,"enableOnPublicIp":true}""",
            write(PortMapping { applicationPort = 1; jobPort = 2; enableOnPublicIp = true }, ::serializePortMappingDocument),
        )
    }
}
