// Stand-in for Blaze3D's PoseStack; nothing is drawn here.
package com.mojang.blaze3d.vertex;

/**
 * Empty here, unlike Blaze3D's, which keeps a stack of poses.
 */
public class PoseStack {
}
