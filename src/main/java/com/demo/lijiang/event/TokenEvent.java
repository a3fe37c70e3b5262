/*
 * Declares no fields or methods, so instances carry no data beyond their type.
 */
package com.demo.lijiang.event;

public class TokenEvent {
}
