// Stand-in for REI's shedaniel math Rectangle: host code for running the mod, not the mod's own.
package me.shedaniel.math;

import java.util.Objects;

public class Rectangle {
    public int x;
    public int y;
    public int width;
    public int height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x; this.y = y; this.width = width; this.height = height;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Rectangle r && r.x == x && r.y == y && r.width == width && r.height == height;
    }

    @Override
    public int hashCode() { return Objects.hash(x, y, width, height); }

    @Override
    public String toString() { return "Rectangle[" + x + "," + y + "," + width + "," + height + "]"; }
}
