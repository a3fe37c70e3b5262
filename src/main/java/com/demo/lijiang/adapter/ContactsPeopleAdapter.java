/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.demo.lijiang.adapter;

public class ContactsPeopleAdapter {
}
