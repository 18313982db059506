/*
 * Builds one series of yearly points starting at 2007, pairing each date and value with a
 * worldwide gross, plus a parallel list of film titles indexed the same way. DemoData calls the
 * initialize methods and supplies the title and category names.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HighestGrossingFilmsByYearData extends DemoData<Pair<Date, Double>> {
	/**
	 * Index j here matches point j in initializeData(); for example index 2 is the film for 2009.
	 */
	private List<String> films = Arrays.asList(
			"Pirates of the Caribbean: At World's End",
			"The Dark Knight",
			"Avatar",
			"Toy Story 3",
			"Harry Potter and the Deathly Hallows Part 2",
			"Marvel's The Avengers", "Frozen",
			"Transformers: Age of Extinction",
			"Star Wars: The Force Awakens",
			"Captain America: Civil War"
	);

	@Override
	String initializeTitle() {
		return "Highest-Grossing Films by Year";
	}
	@Override
	List<String> initializeCategoryNames() {
		return Collections.singletonList("Highest-Grossing Films by Year");
	}

	/**
	 * Valid indexes are 0 to 9; anything else throws IndexOutOfBoundsException.
	 */
	public String getFilm(int index) {
		return films.get(index);
	}

	@Override
	List<List<Pair<Pair<Date, Double>, Double>>> initializeData() {
		List<List<Pair<Pair<Date, Double>, Double>>> dataset = new ArrayList<>();
		// Calendar.getInstance() holds the current time, and set(year, month, day) leaves the hour
		// and minute fields alone, so each date carries the current time of day.
		Calendar cal = Calendar.getInstance();
		List<List<Double>> values = initializeValues();
		List<List<Double>> worldwideGrosses = initializeWorldwideGrosses();
		for (int i = 0; i < values.size(); i++) {
			List<Pair<Pair<Date, Double>, Double>> data = new ArrayList<>();
			for (int j = 0, year = 2007; j < values.get(i).size(); j++, year++) {
				cal.set(year, Calendar.JANUARY, 1);
				// For j = 2, year is 2009, and the point pairs (that date, 237) with 2.788.
				data.add(new Pair<>(new Pair<>(cal.getTime(), values.get(i).get(j)), worldwideGrosses.get(i).get(j)));
			}
			dataset.add(data);
		}
		return dataset;
	}

	/**
	 * Values and grosses must have equal lengths, because the loop sizes itself on values and
	 * reads grosses at the same index.
	 */
	private List<List<Double>> initializeValues() {
		return Collections.singletonList(Arrays.asList(
				300d, 185d, 237d, 200d, 250d, 220d, 150d, 210d, 245d, 250d));
	}

	private List<List<Double>> initializeWorldwideGrosses() {
		return Collections.singletonList(Arrays.asList(
				.963, 1.004, 2.788, 1.067, 1.341, 1.519, 1.276, 1.104, 2.068, 1.153));
	}
}
