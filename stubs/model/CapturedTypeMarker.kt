// Stand-in for kotlin-reflect's type-system marker (renamed package model) that CapturedType carries.
package model

interface CapturedTypeMarker
