// Stand-in for kotlin-reflect's type refiner (renamed package refinement), passed through to refine.
package refinement

open class KotlinTypeRefiner
