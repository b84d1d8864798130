/*
 * Returns the first implementation ServiceLoader finds for the type, and first() throws when none
 * is registered.
 */
package unnamed

import java.util.ServiceLoader

object ModuleServices {
    fun <T> getService(type: Class<T>): T = ServiceLoader.load(type).first()
}
