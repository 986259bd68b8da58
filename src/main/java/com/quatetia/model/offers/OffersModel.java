package com.quatetia.model.offers;

/**
 * Reply type of offerlist.php, which no screen calls.
 */
public class OffersModel {
}
