/*
 * Converts between 3x3 rotation matrices and rotation vectors, whose direction is the axis and
 * whose length is the angle. The instance keeps Vector3 and Matrix3 scratch fields that
 * toAxisAngle, setAxisRotation and buildRotation overwrite on each call, so calls on one instance
 * must not overlap. setFromAxisAngle is static and uses none of those fields.
 */
package app.core;

/**
 * 旋转工具类：旋转矩阵与旋转轴/旋转角之间的转换
 * Rotation helper: conversions between rotation matrices and axis-angle form
 */
public class RotationConverter {
    public Vector3 axisTemp = new Vector3(), productTemp = new Vector3(), crossA = new Vector3(), crossB = new Vector3();
    public Vector3 tempAxis = new Vector3();
    public Matrix3 matrixA = new Matrix3(), matrixB = new Matrix3();
    public Vector3 axisBuffer = new Vector3();
    public Vector3 angleAxis = new Vector3();

    public RotationConverter() {

    }


    /**
     * 从旋转角度来设置旋转矩阵
     * Set rotation matrix from rotation angle
     *
     */
    public static void setFromAxisAngle(Vector3 axis, double angle_sin, double angle_cos_1, Matrix3 dst) {
        // Fills dst from the axis components, the sine and angle_cos_1. With unit axis (0,0,1),
        // sine 1 and angle_cos_1 1, the diagonal becomes 0, 0, 1 and entries (0,1) and (1,0)
        // become -1 and 1, a quarter turn about z.
        double xx = (axis.x * axis.x);
        double yy = (axis.y * axis.y);
        double zz = (axis.z * axis.z);

        dst.set(0, 0, 1 - ((yy + zz) * angle_cos_1));

        dst.set(1, 1, (1 - ((xx + zz) * angle_cos_1)));
        dst.set(2, 2, (1 - ((xx + yy) * angle_cos_1)));
        double x1 = axis.z * angle_sin;
        double y1 = axis.x * axis.y * angle_cos_1;
        dst.set(0, 1, (y1 - x1));
        dst.set(1, 0, (y1 + x1));
        double x2 = axis.y * angle_sin;
        double y2 = axis.x * axis.z * angle_cos_1;
        dst.set(0, 2, (y2 + x2));
        dst.set(2, 0, (y2 - x2));
        double x3 = axis.x * angle_sin;
        double y3 = axis.y * axis.z * angle_cos_1;
        dst.set(1, 2, (y3 - x3));
        dst.set(2, 1, (y3 + x3));
    }

    /**
     * 旋转矩阵转旋转轴和旋转角
     * Rotation matrix to rotation axis and rotation angle
     */
    public void toAxisAngle(Matrix3 mat, Vector3 dest) {
        double trace = mat.get(0, 0) + mat.get(1, 1) + mat.get(2, 2);
        // For a rotation matrix the trace is 1 + 2cos(angle), and the half-differences of the
        // off-diagonal pairs give the axis times sin(angle).
        double cosAngle = 0.5 * (trace - 1);
        dest.set(0.5 * (mat.get(2, 1) - mat.get(1, 2)), 0.5 * (mat.get(0, 2) - mat.get(2, 0)), 0.5 * (mat.get(1, 0) - mat.get(0, 1)));
        double sinAngle = dest.length();
        double angle = 0.0D;
        // The angle comes from asin near zero, acos in the middle band and pi - asin near a half
        // turn. When the cosine is high but the skew part is zero, the matrix is the identity and
        // dest stays the zero vector.
        if (cosAngle > 0.70710678118654757D) {
            if (!(sinAngle > 0.0D)) {
                return;
            } else {
                angle = Math.asin(sinAngle);
            }
        } else if (cosAngle > -0.70710678118654757D) {
            angle = Math.acos(cosAngle);
        } else {
            angle = 3.1415926535897931D - Math.asin(sinAngle);
            double cx = mat.get(0, 0) - cosAngle;
            double cy = mat.get(1, 1) - cosAngle;
            double cz = mat.get(2, 2) - cosAngle;
            double cx2 = cx * cx;
            double cy2 = cy * cy;
            double cz2 = cz * cz;
            // Near a half turn the skew part is tiny, so the axis is rebuilt from the symmetric
            // part, picking the column whose diagonal entry minus cos is largest. Its sign is then
            // matched to dest.
            if (cx2 > cy2 && cx2 > cz2) {
                axisBuffer.set(cx, (mat.get(1, 0) + mat.get(0, 1)) * 0.5, (mat.get(0, 2) + mat.get(2, 0)) * 0.5);
            } else if (cy2 > cz2) {
                axisBuffer.set((mat.get(1, 0) + mat.get(0, 1)) * 0.5, cy, (mat.get(2, 1) + mat.get(1, 2)) * 0.5);
            } else {
                axisBuffer.set((mat.get(0, 2) + mat.get(2, 0)) * 0.5, (mat.get(2, 1) + mat.get(1, 2)) * 0.5, cz);
            }
            if (Vector3.dot(axisBuffer, dest) < 0.0D) {
                axisBuffer.scale(-1.0);
            }
            axisBuffer.normalize();
            axisBuffer.scale(angle); // 此处的angle等同于pi - asin(len)
            dest.setFrom(axisBuffer);
            return;
        }
        //trace != -1
        double a = angle / sinAngle;
        // Scaling by angle / sin makes the length equal the angle. For a quarter turn about z,
        // dest is (0,0,1), the angle is pi/2 and the result is (0,0,pi/2).
        dest.scale(a);
    }

    public final void setAxisRotation(Vector3 axis, Matrix3 mat) {
        angleAxis.setFrom(axis);
        // The input axis is copied, not changed, and rescaled to length pi, with the sine term
        // passed as zero.
        angleAxis.scale(Math.PI / angleAxis.length());
        setFromAxisAngle(angleAxis, 0, 0.20264236728467558, mat);
    }


    /**
     * 根据起止向量构建旋转矩阵
     * Build a rotation matrix based on the start and stop vectors
     */
    public void buildRotation(Vector3 startVector, Vector3 endVector, Matrix3 mat) {
        // a : startVector,  b : endVector
        Vector3.cross(startVector, endVector, productTemp);
        // A zero cross product means the vectors are parallel. The same direction, or a zero
        // vector (whose dot is 0), gives the identity; the opposite direction gives a half turn
        // about an orthogonal axis.
        if (productTemp.length() == 0.0) {
            double dot = Vector3.dot(startVector, endVector);
            if (dot >= 0.0) {
                mat.setIdentity();
            } else {
                Vector3.ortho(startVector, tempAxis);
                setAxisRotation(tempAxis, mat);
            }
            return;
        }

        crossA.setFrom(startVector);
        crossB.setFrom(endVector);
        productTemp.normalize();
        crossA.normalize();
        crossB.normalize();
        // Each frame holds a unit start or end vector, the shared unit normal and their cross
        // product, so both frames are orthonormal. B times A transposed sends the start direction
        // to the end direction while fixing the normal; the inputs are only copied.
        matrixA.setColumn(0, crossA);
        matrixA.setColumn(1, productTemp);
        Vector3.cross(productTemp, crossA, axisTemp);
        matrixA.setColumn(2, axisTemp);

        matrixB.setColumn(0, crossB);
        matrixB.setColumn(1, productTemp);
        Vector3.cross(productTemp, crossB, axisTemp);
        matrixB.setColumn(2, axisTemp);
        matrixA.transpose();
        Matrix3.multiply(matrixB, matrixA, mat);
    }
}
