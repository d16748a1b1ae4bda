// Stand-in for Minecraft's PoseStack: a single JOML matrix.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack extends Matrix4f {}
