/*
 * The ad registry under the name the native-ad callback uses.
 */
package adstore

typealias AdStore = ads.AdRegistry
