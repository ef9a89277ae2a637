/*
 * A property reference that is also a zero-argument function. It reports itself as its own
 * reflected form, and invoke reads the property value through TargetAccess from a target field.
 */
package reflect.lambda;

import java.util.Objects;

import access.TargetAccess;

import app.coroutine.ScopeHolder;

import function.ZeroArgFunction;

import reflection.ReflectedCallable;

public class PropertyReference extends PropertyReferenceBase implements ZeroArgFunction {
   public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   /**
    * Returning this makes PropertyReferenceBase.toString take its fallback "property name" form.
    */
   public ReflectedCallable computeReflected() {
      Objects.requireNonNull(ReflectionHolder.factory);
      return this;
   }

   /**
    * The cast works only when the runtime object is a ScopeHolder.TargetProperty; any other
    * subclass throws ClassCastException here.
    */
   public Object invoke() {
      Object target = ((ScopeHolder.TargetProperty)this).target;
      return TargetAccess.resolve(target);
   }
}
