/*
 * Stand-in for the hybrid-app engine's description of the running app, handed to an
 * ApplicationDelegate; the project reads none of it.
 */
package com.uzmap.pkg.uzcore.uzmodule;

public class AppInfo {
}
