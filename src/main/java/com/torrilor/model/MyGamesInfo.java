/*
 * An empty class with no fields or methods.
 */
package com.torrilor.model;

public class MyGamesInfo {

}
