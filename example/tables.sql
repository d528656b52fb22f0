-- two example tables, one with a composite key; runs on MariaDB and PostgreSQL
CREATE TABLE IF NOT EXISTS user_info (
    id        INT PRIMARY KEY,
    user_name VARCHAR(50),
    birthday  DATE,
    active    BOOLEAN
);
CREATE TABLE IF NOT EXISTS order_item (
    order_id   BIGINT,
    line_no    INT,
    price      DECIMAL(10, 2),
    created_at TIMESTAMP NULL,
    PRIMARY KEY (order_id, line_no)
);
