/*
 * Gives property references value equality, hashing and a string form. Two references are equal
 * when owner, name, signature and receiver all match. Against another kind of ReflectedProperty,
 * equality is decided by the lazily computed and cached reflected form. The constructor turns the
 * lowest flag bit into the top-level flag used by getOwner.
 */
package reflect.lambda;

import androidx.appcompat.widget.v;

import app.upgrade.dialog.UpgradeDialogHelper;

import reflection.ReflectedCallable;
import reflection.ReflectedProperty;

public abstract class PropertyReferenceBase extends CallableReference implements ReflectedProperty {
   public boolean equals(Object obj) {
      boolean result;
      if (obj == this) {
         result = true;
      } else if (obj instanceof PropertyReferenceBase) {
         PropertyReferenceBase other = (PropertyReferenceBase)obj;
         result = this.getOwner().equals(other.getOwner());
         // same is never changed, so the receiver test below leaves result true or sets it false.
         boolean same = true;
         // Name and signature are compared only after the owners match; a null name or signature
         // would throw here.
         if (result && this.name.equals(other.name)) {
            result = this.signature.equals(other.signature);
         } else {
            result = false;
         }

         if (result && UpgradeDialogHelper.objectsEqual(this.receiver, other.receiver)) {
            result = same;
         } else {
            result = false;
         }
      } else {
         if (!(obj instanceof ReflectedProperty)) {
            return false;
         }

         // Computed once and cached in the transient field, so later equals and toString calls
         // reuse it.
         ReflectedCallable reflected = this.reflected;
         if (reflected == null) {
            reflected = (ReflectedCallable)this.computeReflected();
            this.reflected = reflected;
         }

         // Delegates to the other object's equals, so the answer depends on that class's rules.
         result = obj.equals(reflected);
      }

      return result;
   }

   public int hashCode() {
      // Owner, then name, then signature, each step multiplied by 31; the receiver is left out,
      // which still agrees with equals because equal references share all three hashed parts.
      int result = this.getOwner().hashCode() * 31;
      int part = this.name.hashCode();
      result = (result + part) * 31;
      part = this.signature.hashCode();
      return result + part;
   }

   public String toString() {
      ReflectedCallable reflected = this.reflected;
      if (reflected == null) {
         reflected = (ReflectedCallable)this.computeReflected();
         this.reflected = reflected;
      }

      // A reflected form other than this object supplies its own text; otherwise a fixed text with
      // the property name is built.
      if (reflected != this) {
         return reflected.toString();
      } else {
         return v.h(android.support.v4.media.c_2.e("property "), this.name, " (Kotlin reflection is not available)");
      }
   }

   public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
      // the lowest flag bit marks a top-level owner
      super(receiver, owner, name, signature, (flags & 1) == 1);
   }

   /**
    * Falls back to CallableReference's no-argument constructor, giving NO_RECEIVER and null owner,
    * name and signature.
    */
   public PropertyReferenceBase() {
   }
}
