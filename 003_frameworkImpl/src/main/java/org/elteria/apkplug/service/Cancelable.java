/*
 * Declares no methods; implementing it adds no behaviour of its own.
 */
package org.elteria.apkplug.service;

public interface Cancelable {
}
