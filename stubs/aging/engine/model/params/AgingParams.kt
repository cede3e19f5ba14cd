// Stands in for the native aging engine's parameters (not served): a mode, the target age, and
// the strengths of the greying and the wrinkle shading (0..1).
package aging.engine.model.params

class AgingParams(val mode: Int, val age: Int, val greyStrength: Float, val wrinkleStrength: Float)
