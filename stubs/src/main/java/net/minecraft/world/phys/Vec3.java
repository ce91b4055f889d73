// Stand-in for Minecraft's Vec3: an immutable 3D vector.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public double m_7096_() {
        return f_82479_;
    }

    public double m_7098_() {
        return f_82480_;
    }

    public double m_7094_() {
        return f_82481_;
    }

    public Vec3 m_82490_(double factor) {
        return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
    }

    public Vec3 m_82520_(double x, double y, double z) {
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    public double m_82557_(Vec3 other) {
        double dx = other.f_82479_ - f_82479_, dy = other.f_82480_ - f_82480_, dz = other.f_82481_ - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_82553_() {
        return Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_);
    }

    /** The way a pitch and yaw (degrees) face: yaw 0 is south (+z), pitch 90 straight down. */
    public static Vec3 facing(float pitch, float yaw) {
        // This uses exact Math trigonometry, whereas Minecraft's directionFromRotation uses Mth's
        // lookup tables, so the last digits may differ; yaw 90, pitch 0 gives about (-1, 0, 0).
        double pitchRadians = Math.toRadians(pitch), yawRadians = Math.toRadians(yaw);
        return new Vec3(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    public static Vec3 m_82512_(net.minecraft.core.Vec3i pos) {
        return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
    }

    @Override
    public boolean equals(Object o) {
        // Unlike Minecraft's Double.compare, == equates 0.0 and -0.0.
        return o instanceof Vec3 v && v.f_82479_ == f_82479_ && v.f_82480_ == f_82480_ && v.f_82481_ == f_82481_;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(f_82479_) * 961 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_);
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
