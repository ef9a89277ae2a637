/*
 * Base for function objects with a fixed argument count, which FunctionTypeCheck reads through
 * getArity. toString renders through the shared ReflectionHolder factory and fails if that
 * renderer returns null.
 */
package reflect.lambda;

import java.io.Serializable;

import app.upgrade.dialog.UpgradeDialogHelper;

/**
 * The arity is fixed at construction and never changes.
 */
public abstract class Lambda<R> implements ArityFunction<R>, Serializable {
   public final int arity;

   public String toString() {
      ReflectionFactory factory = ReflectionHolder.factory;
      String rendered = factory.renderLambdaToString(this);
      UpgradeDialogHelper.checkNotNullExpressionValue((Object)rendered, "renderLambdaToString(this)");
      return rendered;
   }

   public Lambda(int arity) {
      this.arity = arity;
   }

   public int getArity() {
      return this.arity;
   }
}
