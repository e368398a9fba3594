/*
 * Room entity whose only column, domain, is also its primary key, so each domain is stored once.
 */
package com.av.avapplication.web_shield.rooms_database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
 data class UserWhiteListedDomain(
     @PrimaryKey val domain: String
 )
