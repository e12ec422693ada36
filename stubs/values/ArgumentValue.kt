// Stand-in for kotlin-reflect's constant argument value (renamed package values), only cast by the renderer presets.
package values

open class ArgumentValue
