// Stand-in for the old com.mojang.math.Matrix4f, which PostHelp names as a field type only.
package com.mojang.math;

public class Matrix4f {
}
