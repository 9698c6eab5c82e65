/*
 * Wraps a target object in a dynamic-proxy handler that logs each call by method name and forwards
 * it to the target. Two boolean calls have any failure turned into false. Every other call passes
 * straight through, with the target's own exception rethrown in place of the reflection wrapper.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityManagerHooks {
    /**
     * This is a non-static inner class, so creating a handler needs an enclosing
     * ActivityManagerHooks instance.
     */
    public class ActivityManagerHandler implements InvocationHandler {
        public Object target;

        public ActivityManagerHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String methodName = method.getName();
            LogUtils.log("HookActivityManager", "invoke: " + methodName + "()");
            // Failures of these two calls are swallowed and reported as false.
            if ("reportSizeConfigurations".equals(methodName) || "isTopOfTask".equals(methodName)) {
                boolean result;
                try {
                    Boolean value = (Boolean) method.invoke(target, args);
                    LogUtils.log("HookActivityManager", "reportSizeConfigurations() invoke success");
                    // A null result, such as a void method returns through reflection, becomes
                    // false instead of failing on unboxing.
                    result = value == null ? false : value.booleanValue();
                } catch (Exception e) {
                    LogUtils.log("HookActivityManager", "reportSizeConfigurations() invoke exception: " + e);
                    result = false;
                }
                return result;
            }

            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrowing the cause lets the proxy's caller see the exception the target threw,
                // not InvocationTargetException.
                throw e.getCause();
            }
        }
    }
}
