package com.pritario.talmenex.model;

/**
 * 经销商 (/api/shop/index); no member of it is read yet.
 */
public class DistributorBean {
}
