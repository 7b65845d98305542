/*
 * Supplies a Querydsl query factory backed by Blaze-Persistence, passing the EntityManager and
 * CriteriaBuilderFactory straight to the parent constructor.
 */
package com.torrerio.scp.framework.starter.app.jpa.store;

import com.blazebit.persistence.CriteriaBuilderFactory;
import com.blazebit.persistence.querydsl.BlazeJPAQueryFactory;

import javax.persistence.EntityManager;

/**
 * Querydsl查询工厂，由Blaze-Persistence扩展(CTE、窗口函数等)
 */
public class DslQueryFactory extends BlazeJPAQueryFactory {

    public DslQueryFactory(EntityManager entityManager, CriteriaBuilderFactory criteriaBuilderFactory) {
        super(entityManager, criteriaBuilderFactory);
    }
}
