/*
 * Common serializable base for the pay entity classes.
 */
package com.quavovik.commons.entity;

import java.io.Serializable;

public abstract class AbstractEntity implements Serializable {
}
