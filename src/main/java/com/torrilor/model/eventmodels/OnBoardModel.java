/*
 * Stores one package-visible page number given at construction. The class has no accessors.
 */
package com.torrilor.model.eventmodels;

public class OnBoardModel {


	int pageNumber;

	public OnBoardModel(int pageNumber) {
		this.pageNumber = pageNumber;
	}
}
