// Stand-in for Material's NavigationBarView as its menu callback sees it (the view keeps its listener private): the item-selected listener it holds.
package com.google.android.material.navigation

class NavigationBarListenerHolder(@JvmField var selectedListener: Any?)
