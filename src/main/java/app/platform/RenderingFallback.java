/*
 * The three rendering modes: texture with virtual fallback, texture with hybrid fallback, or
 * hybrid only.
 */
package app.platform;

public enum RenderingFallback {
  TEXTURE_WITH_VIRTUAL_FALLBACK,

  TEXTURE_WITH_HYBRID_FALLBACK,

  HYBRID_ONLY,
}
