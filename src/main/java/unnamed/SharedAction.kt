package unnamed

/** AsyncUtils.lazyCounter: a shared marker object, told apart by its tag (ValueHolder keeps it as its context). */
class SharedAction(@JvmField val tag: Int) : Counter
