package app.concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LinkedNode(
   prev: LinkedNode?
 ) {

   /**
    * Typed Any? so it can hold a LinkedNode, null or the CLOSED marker.
    */
   @Volatile private var _next : Any? = null
   @Volatile private var _prev : Any? = prev

   abstract val isRemoved: Boolean

   fun getNext(): LinkedNode? {
      val p = nextUpdater.get(this)
      // The CLOSED marker reads the same as null, so callers see no successor.
      return if (p === SegmentListMarkers.CLOSED) { null } else {
         p as LinkedNode?
      }
   }

   fun clearPrev() {
      // lazySet means other threads may see the cleared prev later than they would after a
      // volatile write.
      prevUpdater.lazySet(this, null)
   }

   fun remove() {
      // Nothing to unlink when there is no successor
      if (getNext() == null) return
      loop@ while (true) {
         // Find the nearest predecessor that is not removed
         var prev = prevUpdater.get(this) as LinkedNode?
         while (true) {
            if (prev == null) break
            if (prev.isRemoved)  {
               prev = prevUpdater.get(prev) as LinkedNode?
            } else break
         }
         // Find the nearest successor that is not removed, or the last node
         var nodeNext = getNext()!!
         while (nodeNext.isRemoved) {
            // If every later node is removed, the walk stops at the last node.
            nodeNext = nodeNext.getNext() ?: break
         }
         mloop@while (true) {
            val prevNext = prevUpdater.get(nodeNext)
            // Point the successor back at the predecessor unless its prev was already cleared
            val newPrev = if (prevNext == null) null else prev
            // This compares against the value just read, so if another thread changed nodeNext's
            // prev, the loop rereads it and retries.
            if (prevUpdater.compareAndSet(nodeNext, prevNext, newPrev)) {
               // prev's next is written only after the back link succeeds. With no live
               // predecessor, only the back link changes.
               prev?.let { nextUpdater.set(it, nodeNext) }
               break@mloop
            }
         }

         // Retry while a neighbour got removed concurrently
         if (!(nodeNext.isRemoved && nodeNext.getNext() != null) && !(prev != null && prev.isRemoved)) break@loop
      }
   }

   companion object {

      @JvmField
      val nextUpdater: AtomicReferenceFieldUpdater<LinkedNode, Any> = AtomicReferenceFieldUpdater.newUpdater(
         LinkedNode::class.java,
         Any::class.java,
         "_next"
      )
      @JvmField
      val prevUpdater: AtomicReferenceFieldUpdater<LinkedNode, Any> = AtomicReferenceFieldUpdater.newUpdater(
         LinkedNode::class.java,
         Any::class.java,
         "_prev"
      )
   }
}
