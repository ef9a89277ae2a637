package ca

import android.database.ContentObserver

// A registered watch on the device's pictures.
class ObserveJob(val observer: ContentObserver)
