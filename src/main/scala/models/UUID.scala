package models

// An id, kept as its text
case class UUID(stringify: String) {
  override def toString = stringify
}

object UUID {
  def generate() = UUID(java.util.UUID.randomUUID.toString)
}
