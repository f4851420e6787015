// Stand-in for Minecraft.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
  public Identifier {
    if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
      // Throws IllegalArgumentException; the real class throws its own exception type.
      throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
    }
  }

  public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }

  public static Identifier parse(String id) {
    int colon = id.indexOf(':');
    return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
  }

  public Identifier withPrefix(String prefix) { return new Identifier(namespace, prefix + path); }

  @Override
  public String toString() { return namespace + ":" + path; }
}
