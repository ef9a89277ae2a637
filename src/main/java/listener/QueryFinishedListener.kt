package listener

/** Told when a purchases query has finished. */
interface QueryFinishedListener {
  fun onQueryFinished2()
}
