/* Stand-in for the China Mobile billing SDK's native library megjb: empty, so that the
 * application's System.loadLibrary("megjb") for a CMCC SIM finds a library to load. */
