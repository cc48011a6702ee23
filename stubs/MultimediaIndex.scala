// Stand-in for the multimedia index, which can't be had here: reads a JSON file of section ids to
// feature vectors and answers GET /?section_id=ID with the other sections, nearest first by Euclidean distance.
import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import java.net.{InetSocketAddress, URLDecoder}
import play.api.libs.json.Json

object MultimediaIndex {
  def start(port: Int, file: String) = {
    val sections = Json.parse(scala.io.Source.fromFile(file).mkString).as[Map[String, Seq[Double]]]
    val server = HttpServer.create(new InetSocketAddress("localhost", port), 0)
    server.createContext("/", new HttpHandler {
      def handle(exchange: HttpExchange) = {
        val query = Option(exchange.getRequestURI.getRawQuery).getOrElse("").split("&")
        val id = query.find(_.startsWith("section_id=")).map(p => URLDecoder.decode(p.drop(11), "UTF-8")).getOrElse("")
        val (status, body) = sections.get(id).map { features =>
          val distances = (sections - id).mapValues(other => math.sqrt(features.zip(other).map(p => (p._1 - p._2) * (p._1 - p._2)).sum))
          200 -> Json.toJson(distances.toSeq.sortBy(_._2).map(d => Json.obj("section_id" -> d._1, "distance" -> d._2))).toString
        }.getOrElse(404 -> "\"Unknown section\"")
        val bytes = body.getBytes("UTF-8")
        exchange.getResponseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.length)
        exchange.getResponseBody.write(bytes)
        exchange.close()
      }
    })
    server.start()
    server
  }

  def main(args: Array[String]): Unit = start(args(0).toInt, args(1))
}
