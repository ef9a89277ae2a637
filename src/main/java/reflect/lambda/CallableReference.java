/*
 * Base for references to a callable, holding its receiver, owner class, name, signature and a
 * top-level flag, plus a transient cache for the reflected form. Subclasses supply that form
 * through computeReflected. getOwner turns the owner class into a declaration container, choosing
 * the container type by the top-level flag.
 */
package reflect.lambda;

import java.io.Serializable;
import java.util.Objects;

import reflection.DeclarationContainer;
import reflection.ReflectedCallable;

public abstract class CallableReference implements ReflectedCallable, Serializable {
   /**
    * Transient, so it is not serialized; PropertyReferenceBase fills it lazily from
    * computeReflected.
    */
   public transient ReflectedCallable reflected;
   public final Object receiver;
   public final Class owner;
   public final String name;
   public final String signature;
   public final boolean isTopLevel;

   public CallableReference() {
      // An unbound reference gets the NO_RECEIVER sentinel and null owner, name and signature.
      this(NoReceiver.NO_RECEIVER, null, null, null, false);
   }

   public abstract ReflectedCallable computeReflected();

   /**
    * A null owner gives null, a top-level owner gives a ClassReference, and any other owner gives
    * an OwnerClassReference.
    */
   public DeclarationContainer getOwner() {
      Class ownerClass = this.owner;
      DeclarationContainer container;
      if (ownerClass == null) {
         container = null;
      } else if (this.isTopLevel) {
         Objects.requireNonNull(ReflectionHolder.factory);
         container = new ClassReference(ownerClass, "");
      } else {
         Objects.requireNonNull(ReflectionHolder.factory);
         container = new OwnerClassReference(ownerClass);
      }

      return container;
   }

   public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      this.isTopLevel = isTopLevel;
   }

   /**
    * A sentinel receiver, so an unbound reference can be told apart from one bound to a null
    * receiver.
    */
   public static class NoReceiver implements Serializable {
      public static final NoReceiver NO_RECEIVER = new NoReceiver();
   }
}
