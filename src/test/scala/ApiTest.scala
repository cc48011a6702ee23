/*
 * Drives the routes through Play's test helpers with fake applications and checks each API's
 * status codes and JSON. The search test starts a local multimedia index and a Fuseki SPARQL
 * server on free ports. It points the configuration at them before the application starts and
 * stops both afterwards. Helpers send a JSON body with each call and pull every value of a field
 * out of an answer.
 */
import java.nio.file.{Files, Paths}
import org.apache.jena.fuseki.main.FusekiServer
import org.apache.jena.riot.RDFDataMgr
import org.junit.Assert.assertEquals
import org.junit.Test
import play.api.http.Writeable
import play.api.libs.json.Json
import play.api.test._
import play.api.test.Helpers._

class ApiTest {
  /**
   * Every request carries a JSON body, "{}" by default; the get throws if no route matches.
   */
  def call(method: String, path: String, body: String = "{}") = {
    val result = route(FakeRequest(method, path).withJsonBody(Json.parse(body))).get
    (status(result), contentAsString(result))
  }
  /**
   * Collects the field at any depth as strings, so it works on a single object or on an array of
   * them.
   */
  def all(field: String, answer: (Int, String)) = (Json.parse(answer._2) \\ field).map(_.as[String])
  /**
   * A fresh dataset per test instance keeps its folders apart from other tests, since the folder
   * map outlives each fake application.
   */
  val dataset = "/api/datasets/" + models.UUID.generate()

  @Test def folders() = running(FakeApplication()) {
    val List(a, b) = List("A", "B").map(name => all("id", call("POST", dataset + "/newFolder", s"""{"name":"$name"}""")).head)
    assertEquals(400, call("POST", dataset + "/newFolder", """{"name":" "}""")._1)
    assertEquals(List("C"), all("name", call("PUT", s"$dataset/updateName/$a", """{"name":"C"}""")))
    assertEquals(Set("C", "B"), all("name", call("GET", dataset + "/folders")).toSet)
    // f1 goes to A here and then to B below; the second move takes it out of A, which is why A
    // answers 404 later.
    call("POST", s"$dataset/moveFile/$a/f1")
    // dataset.drop(14) leaves just the id, since "/api/datasets/" has 14 characters.
    assertEquals(s"""{"id":"$b","datasetId":"${dataset.drop(14)}","name":"B","files":["f1"]}""", call("POST", s"$dataset/moveFile/$b/f1")._2)
    assertEquals(404, call("POST", s"$dataset/moveToDataset/$a/f1")._1)
    assertEquals("[]", (Json.parse(call("POST", s"$dataset/moveToDataset/$b/f1")._2) \ "files").toString)
    assertEquals(200, call("DELETE", s"$dataset/deleteFolder/$a")._1)
    assertEquals(List(b), all("id", call("GET", dataset + "/folders")))
    assertEquals(None, route(FakeRequest("GET", "/api/nothing")))
  }

  @Test def sensors() = running(FakeApplication()) {
    // The sensor counter is shared across tests, so ids are read from the answers rather than
    // assumed.
    val List(one, two) = List("Thermometer", "Hygrometer").map(name => all("id", call("POST", "/api/sensors", s"""{"name":"$name"}""")).head)
    assertEquals(400, call("POST", "/api/sensors", """{"room":"Lab"}""")._1)
    // Matching ignores case, so HYGRO finds the Hygrometer and not the Thermometer.
    assertEquals(List(two), all("id", call("GET", "/api/sensors/search?name=HYGRO")))
    assertEquals(List("Thermometer"), all("name", call("GET", "/api/sensors/" + one)))
    assertEquals(200, call("DELETE", "/api/sensors/" + one)._1)
    assertEquals(404, call("GET", "/api/sensors/" + one)._1)
    assertEquals(false, all("id", call("GET", "/api/sensors")).contains(one))
  }

  @Test def search() = {
    val index = MultimediaIndex.start(0, "stubs/sections.json")
    // Port 0 lets the system pick free ports, which are read back for the configuration below.
    val fuseki = FusekiServer.create().port(0).add("/ds", RDFDataMgr.loadDatasetGraph("stubs/triples.ttl")).build().start()
    val services = Map("multimedia.index.url" -> s"http://localhost:${index.getAddress.getPort}/", "rdf.sparql.url" -> s"http://localhost:${fuseki.getPort}/ds/query")
    try running(FakeApplication(additionalConfiguration = services)) {
      call("POST", dataset + "/newFolder", """{"name":"Lab photos"}""")
      call("POST", "/api/sensors", """{"name":"Lab probe","kind":"pH"}""")
      assertEquals(Set("Lab photos", "Lab probe"), all("name", call("GET", "/api/search?query=lab")).toSet)
      // The encoded query is {"name":"LAB","kind":"ph"}; only the sensor has both fields.
      assertEquals(List("Lab probe"), all("name", call("GET", "/api/search/json?grouping=AND&query=%7B%22name%22:%22LAB%22,%22kind%22:%22ph%22%7D")))
      assertEquals(400, call("GET", "/api/search/json?grouping=AND&query=lab")._1)
      // The first result is the section the index ranks nearest to s1.
      assertEquals("s2", all("section_id", call("GET", "/api/search/multimediasearch?section_id=s1")).head)
      // The body is sent as text, since querySPARQL forwards it as the query form field.
      val sparql = route(FakeRequest("POST", "/api/sparqlquery").withTextBody("SELECT ?l WHERE { <http://example.org/folder1> ?p ?l }")).get
      assertEquals("Textures", (Json.parse(contentAsString(sparql)) \\ "value").head.as[String])
    } finally { index.stop(0); fuseki.stop() }
  }

  @Test def projectsAndUploads() = running(FakeApplication(additionalConfiguration = Map("storage.dir" -> "target/uploads"))) {
    call("POST", "/api/projects/addproject?project=First")
    // The set keeps insertion order, so the second add returns both names with First first.
    assertEquals((200, """["First","Second"]"""), call("POST", "/api/projects/addproject?project=Second"))
    assertEquals(400, call("POST", "/api/projects/addproject?project=")._1)
    // The multipart body is written by hand with boundary XX, so this Writeable only turns the
    // text into bytes and sets the content type.
    val multipart = Writeable((text: String) => text.getBytes, Some("multipart/form-data; boundary=XX"))
    for ((path, folder) <- Seq("/api/3dTextures" -> "textures", "/api/tiles" -> "tiles")) {
      val part = s"""--XX\r\nContent-Disposition: form-data; name="File"; filename="a.png"\r\n\r\n$folder bytes\r\n--XX--\r\n"""
      val id = all("id", (0, contentAsString(route(FakeRequest("POST", path).withBody(part))(multipart).get))).head
      // The stored file holds exactly the part's bytes, under the kind's folder and the returned
      // id.
      assertEquals(s"$folder bytes", new String(Files.readAllBytes(Paths.get("target/uploads", folder, id))))
    }
  }
}
