/*
 * Defines the app's C2D_MESSAGE permission name as a constant.
 */
package com.calvotor.crazytaxicityrush;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE = "com.calvotor.cityrush.permission.C2D_MESSAGE";
    }
}
