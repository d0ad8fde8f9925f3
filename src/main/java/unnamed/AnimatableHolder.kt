package unnamed

// The type of `PaymentUtils.animatableHolder`, which no file reads or sets.
/** Holds an animation's state for [PaymentUtils]. */
class AnimatableHolder
