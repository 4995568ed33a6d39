/*
 * Keeps an implicit EC curve at two levels: a value per thread and a process-wide default.
 * getImplicitlyCa prefers the calling thread's value and otherwise falls back to the default.
 * setImplicitlyCa chooses the level by key and checks the matching provider configuration
 * permission when a SecurityManager is installed. It also converts an ECParameterSpec into the
 * internal curve type.
 */
package unnamed;

import java.security.Permission;
import java.security.spec.ECParameterSpec;

import org.bouncycastle.jce.ProviderConfigurationPermission;

public class ImplicitlyCaConfig
{
    /**
     * volatile, so a default set on one thread is seen by getImplicitlyCa on other threads.
     */
    public static volatile ECDomainCurve  defaultCurve;

    public static Permission threadLocalPermission;
    public static Permission ecPermission;

    public static ThreadLocal threadLocalCurve;

    static
    {
        Runtime.getRuntime().maxMemory();
        threadLocalPermission = new ProviderConfigurationPermission("BC", "threadLocalEcImplicitlyCa");
        ecPermission = new ProviderConfigurationPermission("BC", "ecImplicitlyCa");
        threadLocalCurve = new ThreadLocal();
    }

    public static ECDomainCurve getImplicitlyCa()
    {
        // This thread's value, if any, hides the shared default.
        ECDomainCurve curve = (ECDomainCurve)threadLocalCurve.get();

        if (curve != null)
        {
            return curve;
        }

        return defaultCurve;
    }

    public static void setImplicitlyCa(String key, Object value)
    {
        SecurityManager securityManager = System.getSecurityManager();

        // key must not be null, or equals throws; keys other than the two checked here are ignored
        // without error.
        if (key.equals("threadLocalEcImplicitlyCa"))
        {
            if (securityManager != null)
            {
                securityManager.checkPermission(threadLocalPermission);
            }

            ECDomainCurve curve = null;

            if (value instanceof ECDomainCurve)
            {
                curve = (ECDomainCurve)value;
            }
            else if (value != null)
            {
                // Any non-null value that is not an ECDomainCurve is cast to ECParameterSpec, so a
                // value of another type throws ClassCastException after the permission check.
                curve = ECCurveUtil.convertSpec((ECParameterSpec)value, false);
            }

            // A null value, or a null result from the conversion, removes this thread's entry so
            // that lookups fall back to the default.
            if (curve == null)
            {
                threadLocalCurve.remove();
            }
            else
            {
                threadLocalCurve.set(curve);
            }
        }
        else if (key.equals("ecImplicitlyCa"))
        {
            if (securityManager != null)
            {
                securityManager.checkPermission(ecPermission);
            }

            if (value instanceof ECDomainCurve)
            {
                defaultCurve = (ECDomainCurve)value;
            }
            else if (value != null)
            {
                defaultCurve = ECCurveUtil.convertSpec((ECParameterSpec)value, false);
            }
            else
            {
                // A null value clears the shared default.
                defaultCurve = null;
            }
        }
    }
}
