package com.google.ar.sceneform.math;

// Stand-in for Sceneform's Quaternion: rotations, the math done for real.

public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1f;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public static Quaternion identity() {
        return new Quaternion();
    }

    /** Rotation by degrees about axis (right-handed). */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        Vector3 a = axis.normalized();
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(a.x * s, a.y * s, a.z * s, (float) Math.cos(half));
    }

    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    public Quaternion inverted() {
        float n = x * x + y * y + z * z + w * w;
        return new Quaternion(-x / n, -y / n, -z / n, w / n);
    }

    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        Quaternion p = multiply(multiply(q, new Quaternion(v.x, v.y, v.z, 0f)), q.inverted());
        return new Vector3(p.x, p.y, p.z);
    }

    /**
     * The rotation that turns local +Z onto forwardInWorld and keeps local +Y as close to desiredUpInWorld as
     * it can.
     */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 desiredUpInWorld) {
        Vector3 f = forwardInWorld.normalized();
        Vector3 r = Vector3.cross(desiredUpInWorld, f).normalized();
        if (r.length() < 1e-6f) {
            // forward is parallel to up: any right axis across forward will do
            r = Vector3.cross(new Vector3(0f, 0f, 1f), f).normalized();
            if (r.length() < 1e-6f) r = new Vector3(1f, 0f, 0f);
        }
        Vector3 u = Vector3.cross(f, r);
        // rotation matrix with the columns r, u, f
        float m00 = r.x, m01 = u.x, m02 = f.x;
        float m10 = r.y, m11 = u.y, m12 = f.y;
        float m20 = r.z, m21 = u.z, m22 = f.z;
        float trace = m00 + m11 + m22;
        Quaternion q = new Quaternion();
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1f) * 2f;
            q.w = s / 4f;
            q.x = (m21 - m12) / s;
            q.y = (m02 - m20) / s;
            q.z = (m10 - m01) / s;
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1f + m00 - m11 - m22) * 2f;
            q.w = (m21 - m12) / s;
            q.x = s / 4f;
            q.y = (m01 + m10) / s;
            q.z = (m02 + m20) / s;
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1f + m11 - m00 - m22) * 2f;
            q.w = (m02 - m20) / s;
            q.x = (m01 + m10) / s;
            q.y = s / 4f;
            q.z = (m12 + m21) / s;
        } else {
            float s = (float) Math.sqrt(1f + m22 - m00 - m11) * 2f;
            q.w = (m10 - m01) / s;
            q.x = (m02 + m20) / s;
            q.y = (m12 + m21) / s;
            q.z = s / 4f;
        }
        return q;
    }
}
