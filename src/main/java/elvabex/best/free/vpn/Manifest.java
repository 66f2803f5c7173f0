/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package elvabex.best.free.vpn;

public final class Manifest {

    @SuppressWarnings("unused")
    public static final class permission {
        public static final String C2D_MESSAGE = "elvabex.best.free.vpn.permission.C2D_MESSAGE";
    }
}
