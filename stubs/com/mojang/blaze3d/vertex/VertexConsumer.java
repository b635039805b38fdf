// Stand-in for Blaze3D's VertexConsumer; nothing is drawn here.
package com.mojang.blaze3d.vertex;

/**
 * Declares no methods, unlike Blaze3D's VertexConsumer.
 */
public interface VertexConsumer {
}
