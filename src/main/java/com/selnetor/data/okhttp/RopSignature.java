/*
 * Empty base class; HttpRequest extends it and inherits nothing from it.
 */
package com.selnetor.data.okhttp;

public class RopSignature {
}
